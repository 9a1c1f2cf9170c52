package webkit.compat;

/**
 * This class provides methods for retrieving information about the render process.
 */
public abstract class RenderProcessInfo {
  /**
   * Returns whether the render process described by this object has crashed.
   */
  public abstract boolean isCrashed();
}
