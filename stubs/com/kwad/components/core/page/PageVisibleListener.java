// Stand-in for the Kuaishou content SDK's page visibility listener (not served by any registry): told when the
// detail page becomes visible or invisible.
package com.kwad.components.core.page;

public interface PageVisibleListener {
    void onPageVisible();

    void onPageInvisible();
}
