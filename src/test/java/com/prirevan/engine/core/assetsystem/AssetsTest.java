/*
 * Adding a null region under a name must leave nothing to fetch by that name.
 */
package com.prirevan.engine.core.assetsystem;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AssetsTest {

	@Test
	public void aRegionMissingFromTheAtlasIsLoggedAndLeftOut() {
		Assets.addTextureRegion("missing", null);
		assertNull(Assets.getTextureRegion("missing"));
	}
}
