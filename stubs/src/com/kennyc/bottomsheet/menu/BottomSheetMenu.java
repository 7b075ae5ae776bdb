// Stand-in for com.kennyc:bottomsheet (not served by any registry here): a plain android.view.Menu
// that MenuInflater can fill. Items are kept sorted by their order value, ties in the order added.
package com.kennyc.bottomsheet.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomSheetMenu implements Menu {
    private final Context context;
    private final List<BottomSheetMenuItem> items = new ArrayList<>();

    public BottomSheetMenu(Context context) {
        this.context = context;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(NONE, NONE, NONE, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(NONE, NONE, NONE, context.getText(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getText(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        BottomSheetMenuItem item = new BottomSheetMenuItem(context, groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).getOrder() > order) {
            index--;
        }
        items.add(index, item);
        return item;
    }

    /**
     * Every addSubMenu overload throws, while the platform menu builds a sub-menu, so MenuInflater
     * fails on a menu resource that nests a menu.
     */
    @Override
    public SubMenu addSubMenu(CharSequence title) {
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    /**
     * Adds no items and returns 0, where the Menu contract adds one item for each activity that
     * matches the intent.
     */
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
                                Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public void removeItem(int id) {
        Iterator<BottomSheetMenuItem> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getItemId() == id) {
                it.remove();
                return;
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        Iterator<BottomSheetMenuItem> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getGroupId() == groupId) {
                it.remove();
            }
        }
    }

    @Override
    public void clear() {
        items.clear();
    }

    /**
     * The exclusive flag is ignored, so checking one item does not uncheck the rest of its group
     * as it does in the platform menu.
     */
    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (BottomSheetMenuItem item : items) {
            if (item.getGroupId() == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (BottomSheetMenuItem item : items) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (BottomSheetMenuItem item : items) {
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (BottomSheetMenuItem item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (BottomSheetMenuItem item : items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void close() {
    }

    /**
     * Shortcuts set on items are never matched: both shortcut methods always return false, unlike
     * the platform menu.
     */
    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        BottomSheetMenuItem item = (BottomSheetMenuItem) findItem(id);
        return item != null && item.isEnabled() && item.invoke();
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }
}
