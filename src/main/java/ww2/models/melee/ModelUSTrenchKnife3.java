package ww2.models.melee;

import net.minecraft.client.model.ModelBase;

/**
 * The US M3 trench knife model melee weapons are drawn with: a blank placeholder, its geometry is
 * missing art.
 */
public class ModelUSTrenchKnife3 extends ModelBase
{
}
