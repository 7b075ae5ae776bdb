/*
 * Hosts DisAppsFragment under a toolbar with a custom up icon, using the localized title both as
 * the action bar text and as the fragment tag, and forwards delete requests to that fragment.
 */
package net.telrario.salesapp.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.fragments.DisAppsFragment;
import net.telrario.salesapp.ui.utils.ActionBarUtil;
import net.telrario.salesapp.utils.ObjectUtil;

public class DisAppsActivity extends AbsActivity implements ItemDeletable<AppItem> {
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that inflated views
        // use it.
        setTheme(ResourceIds.StyleIds.dis_apps_theme);
        super.onCreate(savedInstanceState);
        super.setContentView(ResourceIds.LayoutIds.activity_dis_apps);

        super.setSupportActionBar(findViewById(ResourceIds.ViewIds.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(ResourceIds.DrawableIds.ic_home_up);
        }
        String tag = getString(ResourceIds.StringIds.dis_apps_title);
        ActionBarUtil.setActionBarTitle(getSupportActionBar(), tag, true);

        // After recreation the fragment manager may already hold the tagged fragment, which is
        // reused instead of creating a second instance.
        fragment = findFragment(tag);
        if (ObjectUtil.isNull(fragment)) {
            fragment = DisAppsFragment.newInstance();
        }
        // No back stack entry is requested, so replaceFragment commits at once with
        // commitNowAllowingStateLoss.
        super.replaceFragment(fragment, ResourceIds.ViewIds.container, tag,false);
    }


    @Override
    public boolean delete(AppItem data) {
        // Returns whether the fragment handled the deletion.
        if (fragment instanceof ItemDeletable) {
            return ((ItemDeletable) fragment).delete(data);
        }
        return false;
    }
}
