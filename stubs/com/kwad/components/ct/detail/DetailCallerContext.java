// Stand-in for the Kuaishou content SDK's detail caller context (not served by any registry): what a detail page
// shares with its presenters: its listeners and the item shown.
package com.kwad.components.ct.detail;

import com.kwad.components.core.page.PageEventListener;
import com.kwad.components.core.page.PageVisibleListener;

import java.util.ArrayList;
import java.util.List;

public class DetailCallerContext {
    public final List<PageEventListener> pageEventListeners = new ArrayList<>();
    public final List<PageVisibleListener> pageVisibleListeners = new ArrayList<>();
    public Object mAdTemplate;
}
