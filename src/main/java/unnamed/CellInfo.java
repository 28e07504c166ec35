/*
 * Mutable description of one grid cell: its position and span, the screen and container ids, and
 * the view placed there; positions start at -1 until assigned.
 */
package unnamed;

import android.view.View;

public final class CellInfo 
{
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;
    
    public CellInfo() 
    {
        this.cellX = -1;
        this.cellY = -1;
    }

    public long screenId;
    public long containerId;
    public View view;

    @Override
    public final String toString() 
    {
        // Produces text such as "Cell[view=null, x=-1, y=-1], screenId=0 container=0"; spans are
        // not printed, and a view is shown by its class.
        final Object[] array = {null, null, null, null};
        java.lang.StringBuilder sb = new java.lang.StringBuilder("Cell[view=");
        if( this.view == null )
        {
            array[0] = "null";
        }
        else
        {
            array[0] = view.getClass();
        }
        sb.append( array[0] );
        sb.append(", x=");
        sb.append(this.cellX);
        sb.append(", y=");
        sb.append(this.cellY);
        sb.append("]");
        sb.append(", screenId=");
        sb.append(this.screenId);
        sb.append(" container=");
        sb.append(this.containerId);
        return sb.toString();
    }
}
