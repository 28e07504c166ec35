package unnamed;

import com.sp.launcher.Folder;

/** After a folder scrolled a page during a drag, runs the drag-over step again for the new page. */
public final class PageScrollTask implements AlarmListener {
    public final Folder folder;
    public final DragObject dragObject;

    public PageScrollTask(Folder folder, DragObject dragObject) {
        this.folder = folder;
        this.dragObject = dragObject;
    }

    @Override
    public void onAlarm() {
        folder.onDragOver(dragObject);
    }
}
