package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own merged class (not part of Glide): a map of model loaders by class that ValueDispatcher
 * (type 2) copies.
 */
public final class ModelLoaderMap {
    public final Map loaders = new HashMap();
}
