/*
 * Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: an extension's
 * initializer, named in its descriptor.
 */
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
