/*
 * Reads back the provider id that ScopeFilter stores in ScopeThreadLocal.
 */
package com.belvefen.open;

import com.belvefen.ScopeThreadLocal;

public class ScopeHolder {

    public static String getProviderId(){
        return ScopeThreadLocal.getProviderId();
    }

}
