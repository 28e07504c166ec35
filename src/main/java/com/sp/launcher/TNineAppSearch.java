/*
 * Provides an on-screen numeric keypad that types into a text field and shows matching apps in a
 * grid. Digit and delete buttons inject key-down events into inputText, the back button clears it
 * and asks the launcher to close the search, and text changes go to a SearchTextWatcher.
 * onFinishInflate must run before anything else, since it fetches the Launcher and its
 * LoaderManager, starts loader 0, wires the buttons and installs an initially empty adapter. The
 * loader is an AppListLoader built with the current query, and each finished list replaces the
 * adapter's items.
 */
package com.sp.launcher;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppListLoader;
import unnamed.ItemClickDispatcher;
import unnamed.IconSelectAdapter;
import unnamed.SearchTextWatcher;

public class TNineAppSearch extends RelativeLayout implements View.OnClickListener, LoaderManager.LoaderCallbacks {

  public ImageButton buttonOne;
  public ImageButton buttonTwo;
  public ImageButton buttonThree;
  public ImageButton buttonFour;
  public ImageButton buttonFive;
  public ImageButton buttonSix;
  public ImageButton buttonSeven;
  public ImageButton buttonEight;
  public ImageButton buttonNine;
  public ImageButton buttonZero;
  public ImageButton buttonBack;
  public ImageButton buttonDelete;
  public GridView appGrid;
  public EditText inputText;
  public IconSelectAdapter adapter;
  /**
   * Search text handed to each new loader; it starts empty, so a loader made before any typing
   * gets an empty query.
   */
  public String query;
  public Launcher launcher;
  public LoaderManager loaderManager;

  public TNineAppSearch(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TNineAppSearch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    query = "";
  }

  /**
   * Only an ACTION_DOWN event is sent; no matching key-up follows.
   */
  public final void sendKey(int keycode) {
    inputText.onKeyDown(keycode, new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tnine_one) {
      sendKey(KeyEvent.KEYCODE_1);
    } else if (id == R.id.tnine_two) {
      sendKey(KeyEvent.KEYCODE_2);
    } else if (id == R.id.tnine_three) {
      sendKey(KeyEvent.KEYCODE_3);
    } else if (id == R.id.tnine_four) {
      sendKey(KeyEvent.KEYCODE_4);
    } else if (id == R.id.tnine_five) {
      sendKey(KeyEvent.KEYCODE_5);
    } else if (id == R.id.tnine_six) {
      sendKey(KeyEvent.KEYCODE_6);
    } else if (id == R.id.tnine_seven) {
      sendKey(KeyEvent.KEYCODE_7);
    } else if (id == R.id.tnine_eight) {
      sendKey(KeyEvent.KEYCODE_8);
    } else if (id == R.id.tnine_nine) {
      sendKey(KeyEvent.KEYCODE_9);
    } else if (id == R.id.tnine_zero) {
      sendKey(KeyEvent.KEYCODE_0);
    } else if (id == R.id.tnine_back) {
      // The field is cleared before the launcher closes the search, so no old digits remain in it.
      inputText.setText("");
      launcher.closeTNineSearch();
    } else if (id == R.id.tnine_delete) {
      sendKey(KeyEvent.KEYCODE_DEL);
    }
  }

  @Override
  public final Loader onCreateLoader(int i, Bundle bundle) {
	  // The query is copied into the loader when it is created, so a later change to the field
	  // does not reach a loader that already exists.
	  Launcher launcher = this.launcher;
      AppListLoader appListLoader = new AppListLoader(launcher);
      appListLoader.contextRef = new WeakReference(launcher);
      appListLoader.onContentChanged();
      appListLoader.query = this.query;
      return appListLoader;

  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // The context must be a Launcher, or the cast throws.
    launcher = (Launcher) getContext();
    loaderManager = launcher.getLoaderManager();

    // The loader starts before the adapter exists; onLoadFinished checks for a null adapter, so a
    // result delivered that early is dropped.
    loaderManager.initLoader(0, null, this).forceLoad();
    buttonOne = (ImageButton) findViewById(R.id.tnine_one);
    buttonTwo = (ImageButton) findViewById(R.id.tnine_two);
    buttonThree = (ImageButton) findViewById(R.id.tnine_three);
    buttonFour = (ImageButton) findViewById(R.id.tnine_four);
    buttonFive = (ImageButton) findViewById(R.id.tnine_five);
    buttonSix = (ImageButton) findViewById(R.id.tnine_six);
    buttonSeven = (ImageButton) findViewById(R.id.tnine_seven);
    buttonEight = (ImageButton) findViewById(R.id.tnine_eight);
    buttonNine = (ImageButton) findViewById(R.id.tnine_nine);
    buttonZero = (ImageButton) findViewById(R.id.tnine_zero);
    buttonBack = (ImageButton) findViewById(R.id.tnine_back);
    buttonDelete = (ImageButton) findViewById(R.id.tnine_delete);
    buttonBack = (ImageButton) findViewById(R.id.tnine_back);
    buttonDelete = (ImageButton) findViewById(R.id.tnine_delete);
    inputText = (EditText) findViewById(R.id.tnine_input_text);
    appGrid = (GridView) findViewById(R.id.tnine_gridview);

    buttonOne.setOnClickListener(this);
    buttonTwo.setOnClickListener(this);
    buttonThree.setOnClickListener(this);
    buttonFour.setOnClickListener(this);
    buttonFive.setOnClickListener(this);
    buttonSix.setOnClickListener(this);
    buttonSeven.setOnClickListener(this);
    buttonEight.setOnClickListener(this);
    buttonNine.setOnClickListener(this);
    buttonZero.setOnClickListener(this);
    buttonDelete.setOnClickListener(this);
    buttonBack.setOnClickListener(this);
    inputText.addTextChangedListener(new SearchTextWatcher(this, 1));

    ArrayList apps = launcher.appsList;
    Context context = getContext();
    // The adapter begins with an empty list and fills only when the loader delivers.
    IconSelectAdapter iconSelectAdapter = new IconSelectAdapter();
    iconSelectAdapter.items = new ArrayList();
    iconSelectAdapter.inflater = LayoutInflater.from(context);

    iconSelectAdapter.host = new HashMap<>();
    adapter = iconSelectAdapter;
    appGrid.setAdapter(adapter);
    appGrid.setOnItemClickListener(new ItemClickDispatcher(this, 3));
  }

  @Override
  public final void onLoadFinished(Loader loader, Object o) {

    // The loader result must be an ArrayList; it replaces the adapter's items rather than merging
    // with them.
    ArrayList items = (ArrayList) o;
    if (adapter != null) {
      adapter.items = items;
      adapter.notifyDataSetChanged();
    }

  }

  @Override
  public final void onLoaderReset(Loader loader) {
    // On reset the same loader is started again, and the adapter keeps its current items until the
    // next result arrives.
    loader.startLoading();
  }

}
