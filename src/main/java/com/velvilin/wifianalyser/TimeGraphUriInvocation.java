package com.velvilin.wifianalyser;

import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original body of the woven TimeGraphFragment method.
public class TimeGraphUriInvocation extends AroundClosure {
    public TimeGraphUriInvocation(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] params) {

        // state holds the fragment, Uri, String and join point at indexes 0 to 3. params is
        // ignored.
        Object[] args = this.state;
        TimeGraphFragment.writeToUrlImpl((TimeGraphFragment)args[0], (Uri)args[1], (String)args[2], (JoinPoint)args[3]);

        // This always returns null.
        return null;
    }
}
