/*
 * Base preference screen that inflates a shared list layout and takes its title from the fragment
 * arguments, or else the app name. Clicks on preferences that name a fragment go to an activity
 * implementing OnPreferenceStartFragmentCallback. Its hidden or shown state is kept across
 * recreation.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.R;

public class SettingsPreferenceFragment extends PreferenceFragment
{
    public Context mContext;
    
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    public SettingsPreferenceFragment()
    {
    }
    
    public String getTitle() 
    {
        BaseBundle bundle = this.getArguments();
        if( bundle != null ) 
        {
            // A missing or empty title argument falls back to the app name.
            final String string = bundle.getString( ":android:show_fragment_title" );
            if( !TextUtils.isEmpty( string ) ) 
            {
                return string;
            }
        }
        return this.getString( R.string.app_name );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) 
    {
        super.onCreate( savedInstanceState );
        // mContext stays null until onCreate runs.
        mContext = getActivity();
        
        // Only on recreation: the saved flag is true when the fragment was hidden, and the
        // transaction hides or shows it to match.
        if( savedInstanceState != null ) 
        {
            final boolean showing = savedInstanceState.getBoolean( STATE_SAVE_IS_HIDDEN );
            final FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            if( showing ) 
            {
                beginTransaction.hide( this );
            }
            else
            {
                beginTransaction.show( this );
            }
            beginTransaction.commit();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View inflate = inflater.inflate( R.layout.pref_layout_list_fragment_material, container, false );
        return inflate;
    }

    @Override
    public boolean onPreferenceTreeClick( PreferenceScreen preferenceScreen, Preference preference ) 
    {
        // Other clicks, and activities without the callback, get the default handling.
        if( preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) 
        {
            return ((OnPreferenceStartFragmentCallback)getActivity()).onPreferenceStartFragment(this, preference);
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        // The hidden flag is written here after the base state, and onCreate reads it back.
        super.onSaveInstanceState( outState );
        outState.putBoolean( STATE_SAVE_IS_HIDDEN, this.isHidden() );
    }

    public SettingsPreferenceFragment( int i )
    {
    }
}
