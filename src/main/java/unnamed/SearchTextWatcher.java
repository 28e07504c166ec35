/*
 * Routes a search field's text changes by kind: kind 0 filters an AppsSearchView's adapter, and
 * every other kind feeds a TNineAppSearch query and restarts its loader. The container has to be
 * the matching view type, or the cast throws ClassCastException; the before- and after-change
 * hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.sp.launcher.AppsSearchView;
import com.sp.launcher.TNineAppSearch;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final ViewGroup container;
    public SearchTextWatcher(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }
    private void onEditableUpdated(Editable editable){

    }
    private void onEditableCleared(Editable editable){

    }
    private void onSequenceChanging(CharSequence s, int start, int count, int after){

    }
    private void onSequenceChanged(CharSequence s, int start, int before, int count){
        AppsSearchView searchView = (AppsSearchView) container;
        AppsSearchAdapter searchAdapter = searchView.searchAdapter;
        if(searchAdapter != null) {
            // The text is trimmed before filtering, so " mail " and "mail" give the same results;
            // a null sequence becomes the string "null".
            searchAdapter.getFilter().filter((s + "").trim());
            Objects.toString(s);
        }else throw new RuntimeException("must be call method setApps(...)");
    }
    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind){
            case 0: onEditableUpdated(editable);
                break;
            default: onEditableCleared(editable);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind){
            case 0: onSequenceChanging(s,start,count,after);
                break;
            default:break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind){
            case 0: onSequenceChanged(s,start,before,count);
                break;
            default:
                TNineAppSearch tNineAppSearch = (TNineAppSearch) container;
                tNineAppSearch.query = s.toString();
                // Loader id 0 is restarted with tNineAppSearch as its callbacks, so each change
                // starts a fresh load for the new query.
                tNineAppSearch.loaderManager.restartLoader(0, null, tNineAppSearch);
                break;
        }
    }
}
