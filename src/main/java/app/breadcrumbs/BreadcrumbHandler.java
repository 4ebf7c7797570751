package app.breadcrumbs;

/**
 * Handles breadcrumb events.
 */
public interface BreadcrumbHandler {
}
