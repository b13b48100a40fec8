// Stand-in for Forge's net.minecraftforge.client.model.IModelCustom: a loaded model; rendering draws nothing.
package net.minecraftforge.client.model;

/**
 * Declares none of Forge's render methods.
 */
public interface IModelCustom
{
}
