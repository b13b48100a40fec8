package ww2.models;

import net.minecraft.client.model.ModelBase;

/**
 * The model a grenade item is drawn with (ItemGrenade.model); ModelMillsBomb builds on it.
 */
public class ModelGrenadeBase extends ModelBase
{
}
