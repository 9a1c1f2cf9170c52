/*
 * Holds one shared u_2, built when InstanceHolder is first accessed.
 */
package webkit.compat;

import d5.u_2;

public abstract class ProviderHolder {

    public static final class InstanceHolder {
        public static final u_2 instance = new u_2();
    }
}
