// Stand-in for com.danielstone:materialaboutlibrary (not served by any registry here): the base
// type of the items a card holds.
package com.danielstone.materialaboutlibrary.items;

public abstract class MaterialAboutItem {
}
