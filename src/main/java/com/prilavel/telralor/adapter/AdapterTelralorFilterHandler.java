package com.prilavel.telralor.adapter;

/**
 * Declares no methods. It only types the handler that AdapterTelralorFilter keeps.
 */
public interface AdapterTelralorFilterHandler {
}
