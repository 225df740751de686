package com.prirevan.xscape.loading;

import com.prirevan.xscape.frontpage.FrontpageBackground;

public class LoadingBackground extends FrontpageBackground {
	// class body depends on the parent only.
	// LoadingBackground looks the same as "FrontpageBackground"
}
