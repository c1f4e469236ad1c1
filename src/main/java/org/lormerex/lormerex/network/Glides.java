/*
 * Subclasses Glide's AppGlideModule without overriding any configuration.
 */
package org.lormerex.lormerex.network;

import com.bumptech.glide.module.AppGlideModule;

public class Glides extends AppGlideModule {
}
