package unnamed;

import android.os.Bundle;

public abstract class LoaderHost
{
    
    public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks); 

    
    /**
     * By default it reports no loaders running. Subclasses may override this.
     */
    public boolean hasRunningLoaders()
    {
        return false;
    }
    
}
