/*
 * Base activity with helpers shared by subclasses: finding and swapping fragments by tag, showing
 * a toast when the network is down, sending the toolbar home button to back navigation, and
 * switching night mode.
 */
package net.telrario.salesapp.ui.activities;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.utils.NetworkUtils;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.ToastFactory;

public class AbsActivity extends AppCompatActivity {
    /**
     * Read and write external storage permissions grouped in one array, visible to classes in this
     * package.
     */
    static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns null when no fragment with this tag is attached to the support fragment manager.
     */
    protected Fragment findFragment(@NonNull String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    protected void replaceFragment(@NonNull Fragment fragment, @IdRes int containerViewId, String fragmentTag, boolean addBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Without a tag the fragment is added untagged, and findFragment cannot locate it later.
        if (ObjectUtil.isEmpty(fragmentTag)) {
            transaction.replace(containerViewId, fragment);
        } else {
            transaction.replace(containerViewId, fragment, fragmentTag);
        }
        // Back stack entries are only added when a tag exists, since the tag names the entry.
        // Commits synchronously and tolerates state loss, so it does not throw after
        // onSaveInstanceState. A back stack transaction may not be committed now, so it is
        // committed and then run at once.
        if (addBackStack && ObjectUtil.isNotEmpty(fragmentTag)) {
            transaction.addToBackStack(fragmentTag);
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            transaction.commitNowAllowingStateLoss();
        }
    }

    protected void checkInternet() {
        if (NetworkUtils.isNotConnected(this)) {
            ToastFactory.show(this, ResourceIds.StringIds.no_network);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home (up) button acts like the system back action, so any registered back
        // callbacks run as well.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The default night mode is process-wide, and recreate rebuilds this activity at once so its
     * views pick up the new mode.
     */
    public void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
        recreate();
    }
}
