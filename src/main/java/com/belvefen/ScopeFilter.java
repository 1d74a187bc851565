package com.belvefen;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Keeps the caller's provider id, sent by the sign-in gateway in the scope header, for the request.
 */
@Component
public class ScopeFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        ScopeThreadLocal.setProviderId(request.getHeader("scope"));
        try {
            filterChain.doFilter(request, response);
        } finally {
            ScopeThreadLocal.remove();
        }
    }
}
