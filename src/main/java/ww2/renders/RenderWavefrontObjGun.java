/*
 * Draws a gun item from a Wavefront OBJ model using OpenGL fixed-function calls, along with any
 * OBJ attachments fitted in its slots 0 to 3. The first render call loads the gun model and sorts
 * its groups by name into body, magazine, stock, barrel, sight, grip and bolt lists, plus single
 * casing and link groups; later calls reuse them. Each call builds the same chain of offset, view
 * transform, rotation, scale and reverse offset for the body and for each attachment. Reload, fire
 * and bolt motion are layered on top, driven by the stack's tag counters and the client ticker's
 * fire frame. Bolt lock, bolt tilt, link positions and the last ammo count live in fields, so they
 * carry over between calls.
 */
package ww2.renders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.GroupObject;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

import ww2.WWIIClientTicker;
import ww2.contentpacks.ModelType;
import ww2.handlers.Position;
import ww2.items.AmmoType;
import ww2.items.ItemAttachment;
import ww2.items.ItemGun;
import ww2.items.Type;
import ww2.models.ObjModelPlaceholder;

/**
 * One instance keeps one loaded gun model, the cache of attachment models, and the animation state
 * that every render call shares.
 */
public class RenderWavefrontObjGun {
	ResourceLocation objModelLocation;
    /**
     * Loaded on the first render call from the tpath of the gun passed then. Because it stays set,
     * later calls draw this model whatever gun they pass.
     */
    WavefrontObject model;
    /**
     * Sight, stock, barrel and grip each hold the attachment model last drawn for that slot; the
     * map below is what keeps models across swaps.
     */
    WavefrontObject sight;
    WavefrontObject stock;
    WavefrontObject barrel;
    WavefrontObject grip;
    /** Each attachment model loaded, by its path, so a swapped attachment draws its own. */
    HashMap<String, WavefrontObject> attachments = new HashMap<String, WavefrontObject>();

    /**
     * Groups of the gun model, filled once when it loads. Sights, stocks, grips and barrels draw
     * only while the matching slot is empty, and ammo is indexed by position in the gun's ammos.
     */
    public ArrayList<GroupObject> gunParts = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> ammo = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> stocks = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> barrels = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> sights = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> grips = new ArrayList<GroupObject>();
    public ArrayList<GroupObject> bolt = new ArrayList<GroupObject>();
    
    /**
     * Each holds the last group whose name matched (link, or casing/cartridge). It is null when
     * the model has no such group, and a null link skips link drawing.
     */
    public GroupObject link;
    public GroupObject bullet;

    /**
     * Nothing is taken from the gun here; loading waits for the first render call.
     */
    public RenderWavefrontObjGun(ItemGun itemGun) {
        
    }
    
    Tessellator tess = Tessellator.field_78398_a;
    ReloadAnimations anims = new ReloadAnimations();
    
    /**
     * Offsets of the belt links. They are rebuilt only when the ammo count changes, so their
     * random jitter holds still between frames.
     */
    ArrayList<Position> linkPos = new ArrayList<Position>();
    
    /**
     * Jitter source for link offsets.
     */
    Random rand = new Random();
    
    /**
     * Draws the gun for one stack. When real is false, everything is scaled to zero so nothing
     * shows, though the transforms still run. fp picks the first-person transform and animations,
     * and ph draws the ejected casing. Every push has a matching pop within its block, so on a
     * normal return the caller's matrix is unchanged.
     */
    public void render(ItemStack stack, ItemGun gun, boolean real, boolean fp, ObjModelPlaceholder ph) {
        // Names are matched in lower case in a fixed order, so a name hitting several words goes
        // to the first test: "magstock" becomes ammo, "barrelsight" a barrel.
        if (model == null) {
            model = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("ww2:models/guns/"+gun.tpath+".obj"));
            
            for(int i=0;i<model.groupObjects.size();i++) {
            	GroupObject obj = model.groupObjects.get(i);
            	String name = obj.name;
            	
            	if(name.toLowerCase().contains("ammo") || name.toLowerCase().contains("mag")) {
            		ammo.add(obj);
            	} else if(name.toLowerCase().contains("stock")) {
            		stocks.add(obj);
            	} else if(name.toLowerCase().contains("barrel")) {
            		barrels.add(obj);
            	} else if(name.toLowerCase().contains("sight")) {
            		sights.add(obj);
            	} else if(name.toLowerCase().contains("grip")) {
            		grips.add(obj);
            	} else if(name.toLowerCase().contains("bolt") || name.toLowerCase().contains("pump")) {
            		bolt.add(obj);
            	} else if(name.toLowerCase().contains("casing") || name.toLowerCase().contains("cartridge")) {
            		bullet = obj;
            	} else if(name.toLowerCase().contains("link")) {
            		link = obj;
            	} else {
            		gunParts.add(obj);
            	}
            }
        }
  
        // Fire frame from the client ticker, shared by every gun drawn.
        int fr = WWIIClientTicker.fireAnim;
        // Reload counter from the stack's tag. Zero or negative reads as 1, which every later test
        // treats as not reloading (they test reload > 1).
        int reload = (stack.field_77990_d.func_74762_e("reload") > 0 ? stack.field_77990_d.func_74762_e("reload") : 1);
        
        // Guns with delay 30 or more take fr from the reload counter instead. Values under 11 pass
        // through; larger ones drop by 28 with a floor of 11. Reload 5 gives 5, reload 20 gives 11
        // (20-28 is -8), and reload 45 gives 17.
        if(gun.delay >= 30 && reload > 1) {
			fr = reload < 11 ? reload : (reload-28) < 11 ? 11 : (reload-28);
        }
        
        // The Y rotation decides which model axis the bolt, links and recoil move along.
        float rot = gun.rotation[1];
        
        // rotate is true for yaw strictly inside 45..135 or 225..315 (or their negatives), where
        // moves meant for Z go on X. op is true inside 45..225 or -315..-135, excluding the
        // bounds, and flips signs. Yaw 90 sets both, 180 only op, 270 only rotate, and 0 neither.
        boolean rotate = ((rot > 45 && rot < 135) || (rot > 225 && rot < 315) || (rot < -45 && rot > -135) || (rot < -225 && rot > -315));
        boolean op = (rot > 45 && rot < 135) || (rot < -225 && rot > -315) || (rot > 135 && rot < 225) || (rot < -135 && rot > -225);
        
        // Both start at zero and are passed by value, so rotateSpecial's own assignments never
        // come back here.
        float rt2 = 0;
        float trns2 = 0;
        
        // Slot 0 holds the sight; only attachments whose model type is obj are drawn.
        if(gun.hasItemInSlot(stack, 0) && gun.getItemInSlot(stack, 0) instanceof ItemAttachment) {
            ItemAttachment item = (ItemAttachment) gun.getItemInSlot(stack, 0);
            
            if(item.mType == ModelType.obj) {
                GL11.glPushMatrix();
                
                // The chain runs: offset, view transform, per-gun attachment position, gun
                // rotation, attachment rotation, recoil, gun scale, attachment scale, then minus
                // offset. It mirrors the body chain so the attachment follows the gun.
                GL11.glTranslatef(gun.offset[0],gun.offset[1],gun.offset[2]);
                if(fp)
                GL11.glTranslatef(gun.transform[0],gun.transform[1],gun.transform[2]);
                else
                GL11.glTranslatef(gun.tpTransform[0],gun.tpTransform[1],gun.tpTransform[2]);
                
                // Finds this gun in the attachment's guns by identity. With no match, index stays
                // -1 and the per-gun position, rotation and scale are left out.
                int index = -1;
                for(int i = 0;i < item.guns.length;i ++) {
                    if(item.guns[i] == gun) {
                        index = i;
                        break;
                    }
                }
                
                if(index >= 0)
                GL11.glTranslated(item.gunPos[index][0], item.gunPos[index][1], item.gunPos[index][2]);
                
                GL11.glRotatef(gun.rotation[0], 1, 0, 0);
                GL11.glRotatef(gun.rotation[1], 0, 1, 0);
                GL11.glRotatef(gun.rotation[2], 0, 0, 1);
                
                if(index >= 0) {
                    GL11.glRotated(item.rotation[index][0], 1, 0, 0);
                    GL11.glRotated(item.rotation[index][1], 0, 1, 0);
                    GL11.glRotated(item.rotation[index][2], 0, 0, 1);
                }
                
                rotateSpecial(gun, reload, fr, trns2, rt2, fp, op, rotate);
                
                GL11.glScalef(gun.scale[0],gun.scale[1],gun.scale[2]);
                
                if(index != -1)
                    GL11.glScaled(item.scale[index][0], item.scale[index][1], item.scale[index][2]);
                
                GL11.glTranslatef(-gun.offset[0],-gun.offset[1],-gun.offset[2]);
                
                // Scaling by zero collapses every later vertex to one point, which hides the draw
                // while keeping the matrix work.
                if(!real)
                GL11.glScalef(0, 0, 0);
                
                
                
                // Each sight model is loaded once, at its first draw, and kept by its tpath.
                sight = attachments.get("sight/"+item.tpath);
                if(sight == null) {
                    sight = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("ww2:models/attachments/sight/"+item.tpath+".obj"));
                    attachments.put("sight/"+item.tpath, sight);
                }
                
                // A texture is bound before every group: groups named with "lens" get the tpath
                // plus "lens" texture, all others the plain tpath texture.
                for(int i=0;i<sight.groupObjects.size();i++) {
                	GroupObject obj = sight.groupObjects.get(i);
                	String name = obj.name;
                	
                	if(name.toLowerCase().contains("lens")) {
                		mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/attachments/sight/"+item.tpath+"lens.png"));
                	} else {
                		mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/attachments/sight/"+item.tpath+".png"));
                	}
                    
                    obj.render();
                }
                
                GL11.glPopMatrix();
            }
        }
        
        
        // Body block: the same chain without the attachment terms. It stays pushed through the
        // magazine and bolt blocks until the pop after the casing draw.
        GL11.glPushMatrix();
        
        GL11.glTranslatef(gun.offset[0],gun.offset[1],gun.offset[2]);
        if(fp)
        GL11.glTranslatef(gun.transform[0],gun.transform[1],gun.transform[2]);
        else
        GL11.glTranslatef(gun.tpTransform[0],gun.tpTransform[1],gun.tpTransform[2]);
        
        GL11.glRotatef(gun.rotation[0], 1, 0, 0);
        GL11.glRotatef(gun.rotation[1], 0, 1, 0);
        GL11.glRotatef(gun.rotation[2], 0, 0, 1);
        
        rotateSpecial(gun, reload, fr, trns2, rt2, fp, op, rotate);
        
        GL11.glScalef(gun.scale[0],gun.scale[1],gun.scale[2]);

        GL11.glTranslatef(-gun.offset[0],-gun.offset[1],-gun.offset[2]);
        
        if(!real)
        GL11.glScalef(0, 0, 0);

        // Body groups always draw; each built-in part below draws only while its slot is empty, so
        // a fitted attachment replaces it.
        for(GroupObject obj : gunParts) {
            obj.render();
        }
        
        if(!gun.hasItemInSlot(stack, 0)) {
        	for(GroupObject obj : sights) {
        		obj.render();
        	}
        }
        
        if(!gun.hasItemInSlot(stack, 1)) {
        	for(GroupObject obj : stocks) {
        		obj.render();
        	}
        }
        
        if(!gun.hasItemInSlot(stack, 2)) {
        	for(GroupObject obj : grips) {
        		obj.render();
        	}
        }
        
        if(!gun.hasItemInSlot(stack, 3)) {
        	for(GroupObject obj : barrels) {
        		obj.render();
        	}
        }
        
        // Sign of each scale axis (-1, 0 or 1), so animation offsets follow a mirrored or zeroed
        // axis.
        int xVal = modValue(gun.scale[0]);
        int yVal = modValue(gun.scale[1]);
        int zVal = modValue(gun.scale[2]);
        
        AnimationType anType = gun.animType;
	    
	    // an[0] holds translation frames and an[1] rotation frames, both read at the same index.
	    float [][][] an = AnimationType.getAnim(anType);
	    
	    // A current ammo type of sclip swaps in the clip animation; the length test and the 25
	    // check guard the ammos lookup.
	    if(gun.ammos.length > 0 && gun.getCurrentAmmo(stack) != 25 && gun.ammos[gun.getCurrentAmmo(stack)].type == AmmoType.sclip) {
		    an = AnimationType.getClipAnim();
	    }
        
        GL11.glPushMatrix();
        
        // With rounds left, the group at the last ammos index of type bullet draws before the
        // reload motion, so it stays put. pos starts at 25, so with no bullet type it draws only
        // if the model has more than 25 ammo groups.
        if(stack.field_77990_d.func_74762_e("ammo") > 0) {
        	int pos = 25;
        	
        	for(int x = 0;x < gun.ammos.length;x++) {
        		if(gun.ammos[x].type == AmmoType.bullet) {
        			pos = x;
        		}
        	}
        	
        	if(pos < ammo.size())
            	ammo.get(pos).render();
        }
        
        // In first person, the magazine moves by frame an[0].length - reload: reload 1 reads the
        // last frame, and reload equal to the length reads frame 0. reload must not exceed
        // an[0].length. When rotate is set, components 0 and 2 swap axes for both the move and the
        // turns.
        if(fp) {
        	
            if(rotate) {
            	GL11.glTranslatef(xVal*an[0][an[0].length-reload][2], yVal*an[0][an[0].length-reload][1], zVal*an[0][an[0].length-reload][0]);
            	GL11.glRotatef(an[1][an[0].length-reload][2], 1, 0, 0);
                GL11.glRotatef(an[1][an[0].length-reload][1], 0, 1, 0);
                GL11.glRotatef(an[1][an[0].length-reload][0], 0, 0, 1);
            } else {
            	
                GL11.glTranslatef(xVal*an[0][an[0].length-reload][0], yVal*an[0][an[0].length-reload][1], zVal*an[0][an[0].length-reload][2]);
                GL11.glRotatef(an[1][an[0].length-reload][0], 1, 0, 0);
                GL11.glRotatef(an[1][an[0].length-reload][1], 0, 1, 0);
                GL11.glRotatef(an[1][an[0].length-reload][2], 0, 0, 1);
            }
        }
        
        // Draws the group at the current ammo index, or group 0 when the model has fewer ammo
        // groups than that index.
        if(gun.ammos.length > 0 && gun.getCurrentAmmo(stack) != 25) {
            if(!ammo.isEmpty()) {
                if(gun.getCurrentAmmo(stack) < ammo.size()) {
                	ammo.get(gun.getCurrentAmmo(stack)).render();
                } else {
                	ammo.get(0).render();
                }
            }
            
            // Links draw only when the model has a link group and the current ammo type has its
            // link flag set.
            if(link != null && gun.getCurrentAmmo(stack) < gun.ammos.length && gun.ammos[gun.getCurrentAmmo(stack)].link) {
            	int am = stack.field_77990_d.func_74762_e("ammo");
            	
            	// On a rebuild, min(ammo, renderAmount) links are placed: link i at y =
            	// linkSpace*i, with x a random offset under 2*linkSpace. The first three lie on
            	// the negative side and later ones on a random side. With ammo 50, renderAmount 10
            	// and linkSpace 0.1, ten links span y 0 to 0.9.
            	if(am != prevAmmo || linkPos.isEmpty()) {
            		linkPos.clear();
            		
	            	for(int i=0;i<(am>gun.renderAmount?gun.renderAmount:am);i++) {
	            		linkPos.add(new Position(-((rand.nextFloat()*gun.linkSpace)*2)*(i<3?1:rand.nextInt(2)==0?1:-1), gun.linkSpace*i, 0d));
	            	}
            	}
            	
            	// Each link is drawn at its own offset from the magazine.
            	for(int i=0;i<linkPos.size();i++) {
            		Position p = linkPos.get(i);
            		GL11.glPushMatrix();
            		
            		if(rotate) {
                		// In the rotated case the x offset goes on Z, still scaled by the X-scale
                		// sign.
                		GL11.glTranslatef(0, yVal*(float)p.y, xVal*(float)p.x);
                	} else {
                		GL11.glTranslatef(xVal*(float)p.x, yVal*(float)p.y, 0);
                	}
            		
                	link.render();
                	GL11.glPopMatrix();
            	}
            	
            	// Saved so the next call keeps these positions until the count changes.
            	prevAmmo = am;
            }
        }
        
        GL11.glPopMatrix();
        
        // Bolt block, pushed on top of the body transform.
        GL11.glPushMatrix();
        
        // Bolt travel from the fire frame: boltMove at half of fireLength, boltMove/(fr -
        // fireLength) before that, and boltMove/fr after. With fireLength 10 and boltMove 0.2, fr
        // 5 gives 0.2, fr 2 gives -0.025, and fr 8 gives 0.025.
        float trns = fr == gun.fireLength / 2 ? gun.boltMove : (fr < gun.fireLength / 2) ? gun.boltMove / (fr - gun.fireLength) : gun.boltMove / (fr);
        
        while(rot > 360) {
            rot -= 360;
        }

        while(rot < -360) {
            rot += 360;
        }
        
        //Keep the bolt locked back while the gun is empty and not reloading.
        if(stack.field_77990_d.func_74762_e("ammo") <= 0 && gun.delay < 30 && reload <= 1 && gun.gtype != Type.shotgun) {
            back = true;
        }
        
        // Reload counts 2 to 14 release the lock. back is a field, so a bolt held back by an empty
        // gun stays back across calls until a reload reaches this range.
        if(reload > 1 && reload < 15) {
            back = false;
        }
        
        // A locked bolt sits at the full boltMove, on Z or, when rotate is set, on X.
        if(back) {
            trns = gun.boltMove;
            
            if(rotate)
            GL11.glTranslatef(zVal*trns, 0, 0);
            else
            GL11.glTranslatef(0, 0, zVal*trns);
        }
        
        // && binds before ||, so this runs either for an unlocked bolt whose travel passes the
        // sign check, or for any gun with delay 30 or more. isLessThanMod passes when zVal*trns
        // and boltMove have opposite signs; isLessThanModOp, used when op, passes when they share
        // a sign.
        if((!back) && (op ? isLessThanModOp(zVal*trns, gun.boltMove) : isLessThanMod(zVal*trns, gun.boltMove)) || gun.delay >= 30) {

            // Slow-action guns ignore the fire travel and ramp by fr: 7 and 15 give a fifth of
            // boltMove, 8 and 14 two fifths, 9 and 13 three, 10 and 12 four, and 11 the full move.
            // Any other fr gives zero. With boltMove 0.5, fr 8 gives 0.2.
            if(gun.delay >= 30) {
            	
                trns = 0;
                
                if(fr == 15 || fr == 7) {
                	trns = gun.boltMove - (gun.boltMove - (gun.boltMove / 5));
                }
                
                if(fr == 14 || fr == 8) {
                	trns = gun.boltMove - (gun.boltMove - (gun.boltMove / 5) * 2);
                }
                
                if(fr == 13 || fr == 9) {
                	trns = gun.boltMove - (gun.boltMove - (gun.boltMove / 5) * 3);
                }
                
                if(fr == 12 || fr == 10) {
                	trns = gun.boltMove - (gun.boltMove - (gun.boltMove / 5) * 4);
                }
                
                if(fr == 11) {
                	trns = gun.boltMove;
                }
                
            }
            
            // No bolt move when fr is 0 or below.
            if(fr > 0) {
            	if(rotate)
            		GL11.glTranslatef(zVal*trns, 0, 0);
            	else
            		GL11.glTranslatef(0, 0, zVal*trns);
            }

            // rt is a field, so the tilt builds across calls: +5 for each call while fr is 13 to
            // 21, and -5 while fr is under 8, clamped to 0..90. Eighteen rising calls reach 90.
            // The turn pivots on boltOffset by moving there, rotating, and moving back.
            if(gun.delay >= 30) {
                if(fr < 22 && fr > 12) {
                	rt = rt + 5;
                }
                
                if(fr < 8) {
                	rt = rt - 5;
                }
                
                if(rt < 0) {
                	rt = 0;
                }
                
                if(rt > 90) {
                	rt = 90;
                }
                
                GL11.glTranslatef(gun.boltOffset[0], gun.boltOffset[1], gun.boltOffset[2]);

                if(rotate)
                GL11.glRotatef(rt * (op ? -1 : 1), 1, 0, 0);
                else
                GL11.glRotatef(rt * (op ? -1 : 1), 0, 0, 1);
                
                GL11.glTranslatef(-gun.boltOffset[0], -gun.boltOffset[1], -gun.boltOffset[2]);
            }
        }

        // Bolt and pump groups draw with whatever travel and tilt the steps above left on the
        // matrix.
        for(GroupObject obj : bolt) {
            obj.render();
        }
        
        GL11.glPopMatrix();
        
        // During a reload with a previous ammo count on a non-shotgun, the reload counter drives
        // the casing. Otherwise the fire frame does, except for revolvers, rockets and reloading
        // shotguns. spawnTimeR is used whenever reload > 1, and the last argument is 0 in first
        // person and 1 otherwise.
        if(stack.field_77990_d.func_74762_e("reload") > 0 && stack.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun) {
        	ph.renderBullet(stack.field_77990_d.func_74762_e("reload"), reload > 1 ? ph.spawnTimeR : ph.spawnTime, fp ? 0 : 1);
        } else {
        	if(!gun.revolver && gun.gtype != Type.rocket && !(gun.gtype == Type.shotgun && reload > 1))
        		ph.renderBullet(fr, reload > 1 ? ph.spawnTimeR : ph.spawnTime, fp ? 0 : 1);
        }
        
        GL11.glPopMatrix();
        
        //ITEM EXTERNAL STOCK
        if(gun.hasItemInSlot(stack, 1) && gun.getItemInSlot(stack, 1) instanceof ItemAttachment) {
            // The stock, grip and barrel blocks repeat the sight's chain for slots 1, 2 and 3, and
            // each binds one texture for all groups of its model.
            ItemAttachment item = (ItemAttachment) gun.getItemInSlot(stack, 1);
            
            if(item.mType == ModelType.obj) {
                GL11.glPushMatrix();
                
                GL11.glTranslatef(gun.offset[0],gun.offset[1],gun.offset[2]);
                if(fp)
                GL11.glTranslatef(gun.transform[0],gun.transform[1],gun.transform[2]);
                else
                GL11.glTranslatef(gun.tpTransform[0],gun.tpTransform[1],gun.tpTransform[2]);
                
                int index = -1;
                for(int i = 0;i < item.guns.length;i ++) {
                    if(item.guns[i] == gun) {
                        index = i;
                        break;
                    }
                }
                
                if(index >= 0)
                GL11.glTranslated(item.gunPos[index][0], item.gunPos[index][1], item.gunPos[index][2]);

                GL11.glRotatef(gun.rotation[0], 1, 0, 0);
                GL11.glRotatef(gun.rotation[1], 0, 1, 0);
                GL11.glRotatef(gun.rotation[2], 0, 0, 1);
                
                if(index >= 0) {
                    GL11.glRotated(item.rotation[index][0], 1, 0, 0);
                    GL11.glRotated(item.rotation[index][1], 0, 1, 0);
                    GL11.glRotated(item.rotation[index][2], 0, 0, 1);
                }
                
                rotateSpecial(gun, reload, fr, trns2, rt2, fp, op, rotate);
                
                GL11.glScalef(gun.scale[0],gun.scale[1],gun.scale[2]);
                
                if(index != -1)
                    GL11.glScaled(item.scale[index][0], item.scale[index][1], item.scale[index][2]);
                
                GL11.glTranslatef(-gun.offset[0],-gun.offset[1],-gun.offset[2]);
                
                if(!real)
                GL11.glScalef(0, 0, 0);

                // Cache keys carry the slot kind as a prefix, so a stock and a sight sharing a
                // tpath load separate models.
                stock = attachments.get("stock/"+item.tpath);
                if(stock == null) {
                    stock = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("ww2:models/attachments/stock/"+item.tpath+".obj"));
                    attachments.put("stock/"+item.tpath, stock);
                }
                
                for(int i=0;i<stock.groupObjects.size();i++) {
                	GroupObject obj = stock.groupObjects.get(i);

                    mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/attachments/stock/"+item.tpath+".png"));
                    
                    obj.render();
                }
                
                GL11.glPopMatrix();
            }
        }
        
        //ITEM EXTERNAL GRIP
        if(gun.hasItemInSlot(stack, 2) && gun.getItemInSlot(stack, 2) instanceof ItemAttachment) {
            ItemAttachment item = (ItemAttachment) gun.getItemInSlot(stack, 2);
            
            if(item.mType == ModelType.obj) {
                GL11.glPushMatrix();
                
                GL11.glTranslatef(gun.offset[0],gun.offset[1],gun.offset[2]);
                if(fp)
                GL11.glTranslatef(gun.transform[0],gun.transform[1],gun.transform[2]);
                else
                GL11.glTranslatef(gun.tpTransform[0],gun.tpTransform[1],gun.tpTransform[2]);
                
                int index = -1;
                for(int i = 0;i < item.guns.length;i ++) {
                    if(item.guns[i] == gun) {
                        index = i;
                        break;
                    }
                }
                
                if(index >= 0)
                GL11.glTranslated(item.gunPos[index][0], item.gunPos[index][1], item.gunPos[index][2]);

                GL11.glRotatef(gun.rotation[0], 1, 0, 0);
                GL11.glRotatef(gun.rotation[1], 0, 1, 0);
                GL11.glRotatef(gun.rotation[2], 0, 0, 1);
                
                if(index >= 0) {
                    GL11.glRotated(item.rotation[index][0], 1, 0, 0);
                    GL11.glRotated(item.rotation[index][1], 0, 1, 0);
                    GL11.glRotated(item.rotation[index][2], 0, 0, 1);
                }
                
                rotateSpecial(gun, reload, fr, trns2, rt2, fp, op, rotate);
                
                GL11.glScalef(gun.scale[0],gun.scale[1],gun.scale[2]);
                
                if(index != -1)
                    GL11.glScaled(item.scale[index][0], item.scale[index][1], item.scale[index][2]);
                
                GL11.glTranslatef(-gun.offset[0],-gun.offset[1],-gun.offset[2]);
                
                if(!real)
                GL11.glScalef(0, 0, 0);
                
                grip = attachments.get("grip/"+item.tpath);
                if(grip == null) {
                    grip = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("ww2:models/attachments/grip/"+item.tpath+".obj"));
                    attachments.put("grip/"+item.tpath, grip);
                }
                
                for(int i=0;i<grip.groupObjects.size();i++) {
                	GroupObject obj = grip.groupObjects.get(i);
                	
                    mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/attachments/grip/"+item.tpath+".png"));
                    
                    obj.render();
                }
                
                GL11.glPopMatrix();
            }
        }
        
        //ITEM EXTERNAL BARREL
        if(gun.hasItemInSlot(stack, 3) && gun.getItemInSlot(stack, 3) instanceof ItemAttachment) {
            ItemAttachment item = (ItemAttachment) gun.getItemInSlot(stack, 3);
            
            if(item.mType == ModelType.obj) {
                GL11.glPushMatrix();
                
                GL11.glTranslatef(gun.offset[0],gun.offset[1],gun.offset[2]);
                if(fp)
                GL11.glTranslatef(gun.transform[0],gun.transform[1],gun.transform[2]);
                else
                GL11.glTranslatef(gun.tpTransform[0],gun.tpTransform[1],gun.tpTransform[2]);
                
                int index = -1;
                for(int i = 0;i < item.guns.length;i ++) {
                    if(item.guns[i] == gun) {
                        index = i;
                        break;
                    }
                }
                
                if(index >= 0)
                GL11.glTranslated(item.gunPos[index][0], item.gunPos[index][1], item.gunPos[index][2]);

                GL11.glRotatef(gun.rotation[0], 1, 0, 0);
                GL11.glRotatef(gun.rotation[1], 0, 1, 0);
                GL11.glRotatef(gun.rotation[2], 0, 0, 1);
                
                if(index >= 0) {
                    GL11.glRotated(item.rotation[index][0], 1, 0, 0);
                    GL11.glRotated(item.rotation[index][1], 0, 1, 0);
                    GL11.glRotated(item.rotation[index][2], 0, 0, 1);
                }
                
                rotateSpecial(gun, reload, fr, trns2, rt2, fp, op, rotate);
                
                GL11.glScalef(gun.scale[0],gun.scale[1],gun.scale[2]);
                
                if(index != -1)
                    GL11.glScaled(item.scale[index][0], item.scale[index][1], item.scale[index][2]);
                
                GL11.glTranslatef(-gun.offset[0],-gun.offset[1],-gun.offset[2]);
                
                if(!real)
                GL11.glScalef(0, 0, 0);
                
                barrel = attachments.get("barrel/"+item.tpath);
                if(barrel == null) {
                    barrel = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("ww2:models/attachments/barrel/"+item.tpath+".obj"));
                    attachments.put("barrel/"+item.tpath, barrel);
                }
                
                for(int i=0;i<barrel.groupObjects.size();i++) {
                	GroupObject obj = barrel.groupObjects.get(i);
                	
                    mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/attachments/barrel/"+item.tpath+".png"));
                    
                    obj.render();
                }
                
                GL11.glPopMatrix();
            }
        }

    }
    
    /**
     * Applies recoil-style offsets to the current matrix in two passes: a shotgun reload pass,
     * then a first-person slow-action pass. Each pass picks trns2 and rt2 from fr, pushes along X
     * or Z as rotate decides, and tilts about X or Z. Values a pass does not pick carry forward,
     * so the second pass can repeat the first's move.
     */
    public void rotateSpecial(ItemGun gun, float reload, float fr, float trns2, float rt2, boolean fp, boolean op, boolean rotate) {
    	// Shotgun reload ramp: fr 2 or 37 gives -0.02 and -5 degrees, 3 or 36 gives -0.04 and -10,
    	// 4 or 35 gives -0.06 and -15, and any other fr up to 37 except 1 gives -0.08 and -20. fr
    	// 1 or above 37 keeps the values passed in.
    	if(gun.gtype == Type.shotgun && reload > 1) {
    		if(fr == 37 || fr == 2) {
    			trns2 = -0.02F;
    			rt2 = -5;
    		} else if(fr == 36 || fr == 3) {
    			trns2 = -0.04F;
    			rt2 = -10;
    		} else if(fr == 35 || fr == 4) {
    			trns2 = -0.06F;
    			rt2 = -15;
    		} else if(fr != 1 && fr <= 37) {
    			trns2 = -0.08F;
    			rt2 = -20;
    		}
    	}
    	
    	// When the ticker's sType is not 0, the push goes on Y instead, negated in the rotated
    	// case; op flips the sign only of the X/Z push and of the tilt.
    	if(rotate) {
    		if(WWIIClientTicker.sType == 0)
    			GL11.glTranslatef(trns2 * (op ? -1 : 1), 0.0F, 0.0F);
    		else
    			GL11.glTranslatef(0.0F, -trns2, 0.0F);
        	
        	GL11.glRotatef(rt2 * (op ? -1 : 1), 1, 0, 0);
        } else {
        	if(WWIIClientTicker.sType == 0)
        		GL11.glTranslatef(0.0F, 0.0F, trns2 * (op ? -1 : 1));
        	else
        		GL11.glTranslatef(0.0F, trns2, 0.0F);
        	
        	GL11.glRotatef(rt2 * (op ? -1 : 1), 0, 0, 1);
        }
    	

        // Second ramp over fr 2 to 23; when sType is not 0 the tilts are 1 to 4 degrees instead of
        // 5 to 20. For fr of 1, above 23, or not above 0, trns2 and rt2 keep what the first pass
        // set, so that move is applied a second time.
        if(gun.delay >= 30 && fp) {
        	if(fr > 0) {
        		if(WWIIClientTicker.sType == 0) {
        			if(fr == 23 || fr == 2) {
        				trns2 = -0.02F;
        				rt2 = -5;
        			} else if(fr == 22 || fr == 3) {
        				trns2 = -0.04F;
        				rt2 = -10;
        			} else if(fr == 21 || fr == 4) {
        				trns2 = -0.06F;
        				rt2 = -15;
        			} else if(fr != 1 && fr <= 23) {
        				trns2 = -0.08F;
        				rt2 = -20;
        			}
        		} else {
        			if(fr == 23 || fr == 2) {
        				trns2 = -0.02F;
        				rt2 = -1;
        			} else if(fr == 22 || fr == 3) {
        				trns2 = -0.04F;
        				rt2 = -2;
        			} else if(fr == 21 || fr == 4) {
        				trns2 = -0.06F;
        				rt2 = -3;
        			} else if(fr != 1 && fr <= 23) {
        				trns2 = -0.08F;
        				rt2 = -4;
        			}
        		}
        	}
        	
        	if(rotate) {
        		if(WWIIClientTicker.sType == 0)
        			GL11.glTranslatef(trns2 * (op ? -1 : 1), 0.0F, 0.0F);
        		else
        			GL11.glTranslatef(0.0F, -trns2, 0.0F);
	        	
	        	GL11.glRotatef(rt2 * (op ? -1 : 1), 1, 0, 0);
	        } else {
	        	if(WWIIClientTicker.sType == 0)
	        		GL11.glTranslatef(0.0F, 0.0F, trns2 * (op ? -1 : 1));
	        	else
	        		GL11.glTranslatef(0.0F, trns2, 0.0F);
	        	
	        	GL11.glRotatef(rt2 * (op ? -1 : 1), 0, 0, 1);
	        }
        }
    } 

    /**
     * Client whose texture manager binds the attachment textures in render.
     */
    Minecraft mc = Minecraft.func_71410_x();
    /**
     * Bolt tilt in degrees, kept between calls and clamped to 0..90 in render.
     */
    float rt = 0;
    /**
     * Bolt lock, shared by every stack this instance draws.
     */
    boolean back = false;
    
    /**
     * Sign of a scale value: -0.5 gives -1, 0 gives 0, and 2 gives 1.
     */
    public int modValue(float i) {
    	return i < 0 ? -1 : (i > 0 ? 1 : 0);
    }
    
    /**
     * True when tes and com have opposite signs, false when either is 0: tes -0.1 with com 0.2
     * gives true.
     */
    public boolean isLessThanMod(float tes, float com) {
    	return com > 0 ? tes < 0 : (com < 0 ? tes > 0 : false);
    }
    
    /**
     * True when tes and com share a sign, false when either is 0.
     */
    public boolean isLessThanModOp(float tes, float com) {
    	return com > 0 ? tes > 0 : (com < 0 ? tes < 0 : false);
    }

	/**
	 * Null until render has loaded a model that has a casing or cartridge group.
	 */
	public GroupObject getCasing() {
		return bullet;
	}

    /**
     * Ammo count at the last link rebuild; starts at 0.
     */
    int prevAmmo;
}
