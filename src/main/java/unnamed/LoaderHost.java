/*
 * Abstract hook for starting support-library loaders through a subclass; hasRunningLoaders reports
 * false unless a subclass overrides it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

public abstract class LoaderHost
{
    
    public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks); 

    
    public boolean hasRunningLoaders()
    {
        return false;
    }
    
}
