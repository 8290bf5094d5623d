// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	/** Higher runs first. */
	int priority();

	/** A blocking task that acts ends the tick. */
	boolean blocking() default false;
}
