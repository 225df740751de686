package com.prirevan.engine.core.assetsystem;

/**
 * Should be implemented by any enum that will be used to identify assets in a collection.
 *
 */
public interface AssetName {

}
