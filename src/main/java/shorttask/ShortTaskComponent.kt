/*
 * Dependency component that exposes the PushModule used to build short tasks.
 */
package shorttask

import di.Component
import push.PushModule

interface ShortTaskComponent : Component {

    fun getTaskFactory(): PushModule
}
