/*
 * Holds one provider id string per thread in a static ThreadLocal, readable only on the thread
 * that set it.
 */
package com.belvefen;

public class ScopeThreadLocal {
    private static ThreadLocal<String> authScopeLocal = new ThreadLocal<>();

    public static String getProviderId(){
        return authScopeLocal.get();
    }

    public static void setProviderId(String scope){
         authScopeLocal.set(scope);
    }

    public static void remove(){
         authScopeLocal.remove();
    }
}
