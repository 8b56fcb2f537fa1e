// Stand-in for the Kuaishou content SDK's page visibility adapter (not served by any registry): a listener that does
// nothing, for subclasses that override what they need.
package com.kwad.components.core.page;

public class PageVisibleListenerAdapter implements PageVisibleListener {
    @Override
    public void onPageVisible() {
    }

    @Override
    public void onPageInvisible() {
    }
}
