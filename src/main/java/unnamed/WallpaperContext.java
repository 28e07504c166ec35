package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The wallpaper picker's saved images: the context whose files dir holds them and the database
 * listing them (table saved_wallpaper_images: id, image_thumbnail, image).
 */
public final class WallpaperContext {
    public final Context context;
    public final SQLiteOpenHelper dbHelper;

    public WallpaperContext(Context context) {
        this.context = context;
        this.dbHelper = new SQLiteOpenHelper(context, "saved_wallpaper_images.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "image_thumbnail TEXT NOT NULL DEFAULT '', image TEXT NOT NULL DEFAULT '')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS saved_wallpaper_images");
                onCreate(db);
            }
        };
    }
}
