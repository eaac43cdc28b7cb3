package com.velvilin.wifianalyser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original body of the woven TimeGraphFragment method.
public class TimeGraphStaticInvocation extends AroundClosure {
    public TimeGraphStaticInvocation(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // state holds the fragment, message and join point at indexes 0 to 2. params is ignored.
        Object[] args = this.state;
        TimeGraphFragment.showSnackbarImpl((TimeGraphFragment)args[0], (String)args[1], (JoinPoint)args[2]);
        // This always returns null.
        return null;
    }
}
