// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.events;

public class ConfigChanged
{
}
