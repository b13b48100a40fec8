package ww2.models;

/**
 * The model of a content pack's grenade: a blank placeholder, its geometry is missing art.
 */
public class ModelGrenade extends ModelGrenadeBase
{
}
