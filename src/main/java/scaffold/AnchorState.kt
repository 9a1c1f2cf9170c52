package scaffold

/**
 * Mutable holder for the toast bar's last anchor, kept between layout passes.
 * Starts as a placeholder object that matches no position.
 */
class AnchorState {
    /**
     * Never equals null or a ToastBarPosition, so the first pass takes whatever anchor reports.
     */
    var anchor: Any? = Any()
}
