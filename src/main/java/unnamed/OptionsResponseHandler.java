package unnamed;

import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Answers the server's icon colour index for ThemeOptionSelection (BackgroundTask kind 20): the
 * index's JSON arrives through onUpgrade(String) and is applied; a failure, or an index that can't
 * be applied, falls back to the built-in options. Both run on the selection's executor.
 */
public final class OptionsResponseHandler implements Request.Callback<Object> {
    public final ThemeOptionSelection selection;
    public final ComponentTask task;

    public OptionsResponseHandler(ThemeOptionSelection selection, ComponentTask task) {
        this.selection = selection;
        this.task = task;
    }

    @Override
    public void onUpgrade(String json) {
        ThemeOptionSelection.executor.execute(() -> {
            try {
                selection.applyParsed(json, task);
            } catch (Exception e) {
                selection.loadDefaultOptions(task);
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ThemeOptionSelection.executor.execute(() -> selection.loadDefaultOptions(task));
    }

    /** The index is one JSON object, not a node list: nothing to do with nodes. */
    @Override
    public void onResult(ArrayList<NodeBean<Object>> list) {
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<Object>> list) {
    }
}
