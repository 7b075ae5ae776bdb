// Stand-in for com.kennyc:bottomsheet (not served by any registry here): the callbacks of the
// bottom sheet menu dialog.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {

    void onSheetShown(BottomSheetMenuDialogFragment fragment, Object object);

    void onSheetItemSelected(BottomSheetMenuDialogFragment fragment, MenuItem item, Object object);

    void onSheetDismissed(BottomSheetMenuDialogFragment fragment, Object object, int dismissEvent);
}
