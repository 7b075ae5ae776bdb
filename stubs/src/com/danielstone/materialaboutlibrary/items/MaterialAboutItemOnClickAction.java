// Stand-in for com.danielstone:materialaboutlibrary (not served by any registry here): the click
// action of an about-page item.
package com.danielstone.materialaboutlibrary.items;

public interface MaterialAboutItemOnClickAction {
    void onClick();
}
