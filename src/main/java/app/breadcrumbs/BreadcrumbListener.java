package app.breadcrumbs;

/**
 * Told when a breadcrumb handler is (or could not be) registered.
 */
public interface BreadcrumbListener {
    /**
     * Called after the attempt to register, whether or not it succeeded.
     */
    void onBreadcrumbEvent(BreadcrumbHandler handler);
}
