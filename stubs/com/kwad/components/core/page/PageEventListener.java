// Stand-in for the Kuaishou content SDK's page event listener (not served by any registry): a marker for listeners
// a detail page keeps in its caller context.
package com.kwad.components.core.page;

public interface PageEventListener {
}
