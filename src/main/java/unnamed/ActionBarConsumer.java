/*
 * Consumer whose action on each accepted object is picked by the kind code fixed at construction.
 * Kind 0 removes a View's click listener, and kinds 3 and 4 release or reset a
 * CustomizationSectionController. Other codes take the remaining branches of accept. The
 * BottomActionBar constructor fixes kind 2, the Launcher constructor fixes kind 5, and neither
 * keeps its arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;
import com.sp.launcher.Launcher;

import java.util.function.Consumer;
import java.util.function.Predicate;

public final class ActionBarConsumer implements Consumer 
{
    public final int     kind;

    public ActionBarConsumer( BottomActionBar bottomActionBar, Context context ) 
    {
        this.kind = 2;
    }

    @Override
    public final void accept(Object o) 
    {
        switch( kind )
        {
            // The accepted object must be a View; its click listener is replaced with null.
            case 0: 
            {
                View view = (View) o;
                view.setOnClickListener(null);
            }
            break;

            case 1: 
            {
                if( o == null ) { throw null; }
                throw new ClassCastException();
            }
            
            case 2: 
            {
                if( o == null ) { throw null; }
                throw new ClassCastException();
            }
            
            case 3:
            {
                ((CustomizationSectionController)o).release();
            }
            break;
            
            case 4:
            {
                ((CustomizationSectionController)o).reset();
            }
            break;

            default:
            {
                Predicate predicate = (Predicate) o;
                BitmapDrawable drawable = Launcher.bitmapDrawable;
            }
        }
    }

    /**
     * Lets callers pick the kind directly; codes other than 0 to 4 go to the default branch of
     * accept.
     */
    public ActionBarConsumer( int kind )
    {
        this.kind = kind;
    }

    public ActionBarConsumer( Launcher launcher )
    {
        this.kind = 5;
    }
}
