/*
 * Immutable record that an adapter returns from getProviderInfo; all four fields are fixed once in
 * the constructor.
 */
package com.dravovel.sdkbridge;

/**
 * Names an SDK adapter.
 */
public class SdkProviderInfo {
	public final String name;
	public final String description;
	public final int priority;
	public final boolean isLoginProvider;

	public SdkProviderInfo(String name, String description, int priority, boolean isLoginProvider) {
		this.name = name;
		this.description = description;
		this.priority = priority;
		this.isLoginProvider = isLoginProvider;
	}
}
