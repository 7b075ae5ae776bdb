/*
 * A base fragment that keeps the attached context and a SettingsPrefs instance for subclasses. It
 * also provides helpers for RecyclerView setup, child-fragment replacement and lookup, and action
 * bar titles. onAttach stores the context before onCreate reads it to load the settings, and the
 * fragment lifecycle guarantees that order.
 */
package net.telrario.salesapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;

/** Base fragment */
public class AbsFragment extends Fragment {
  /**
   * Set in onAttach. The action bar helper casts it to AppCompatActivity.
   */
  protected Context mContext;
  protected SettingsPrefs optionService;

  /**
   * Returns null when no child fragment has the tag, for instance one added through
   * replaceFragment with an empty tag.
   */
  protected Fragment findFragment(@NonNull String tag) {

    return getChildFragmentManager().findFragmentByTag(tag);
  }

  /**
   * A count above 1 gives a grid, so 3 gives three columns, while 1, 0 or a negative count gives a
   * vertical list. GridLayoutManager extends LinearLayoutManager, which lets one return type cover
   * both.
   */
  protected LinearLayoutManager getLayoutManager(Context context, int columnCount) {
    LinearLayoutManager layoutManager;
    if (columnCount > 1) {
      layoutManager = new GridLayoutManager(context, columnCount);
    } else {
      layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    return layoutManager;
  }

  protected void initView(
      @NonNull Context context,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.Adapter adapter,
      int columnCount) {

    recyclerView.setHasFixedSize(true);
    recyclerView.setVerticalScrollBarEnabled(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(true);

    LinearLayoutManager layoutManager = getLayoutManager(context, columnCount);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  /** In onAttach we keep the attached context. */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // mContext was set by onAttach, which runs before onCreate.
    optionService = SettingsPrefs.forContext(mContext);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /** Replaces the child fragment in the given container; backStack is not used. */
  protected void replaceFragment(
      @NonNull Fragment fragment, int contentId, String tag, boolean backStack) {

    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    // An empty or null tag adds the fragment without a tag, so findFragment cannot locate it
    // later.
    if (TextUtils.isEmpty(tag)) {
      fragmentTransaction.replace(contentId, fragment);
    } else {
      fragmentTransaction.replace(contentId, fragment, tag);
    }

    // Runs synchronously, so the child is in place when this returns. It does not throw after
    // state is saved, although the change may then be lost on restore.
    fragmentTransaction.commitNowAllowingStateLoss();
  }

  protected void setActionBarTitleNSubtitle(String dirPath) {

    if (ObjectUtil.isEmpty(dirPath)) {
      return;
    }

    try {
      File dir = new File(dirPath);
      // A path that does not exist still sets the subtitle, but with an empty title. For example,
      // an existing "/data/Docs" gives the title "Docs" and the full path as subtitle.
      String dirName = dir.exists() ? dir.getName() : "";

      // If the host is not an AppCompatActivity, the cast throws ClassCastException, which is
      // caught and logged below.
      ActionBar actionBar = ((AppCompatActivity) mContext).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(dirName);
        actionBar.setSubtitle(dirPath);
      }
    } catch (Exception e) {
      Logger.error(e);
    }
  }
}
