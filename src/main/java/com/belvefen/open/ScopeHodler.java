package com.belvefen.open;

import com.belvefen.ScopeThreadLocal;

public class ScopeHodler {

    public static String getProviderId(){
        return ScopeThreadLocal.getProviderId();
    }

}
