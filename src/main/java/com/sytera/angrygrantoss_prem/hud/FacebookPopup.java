/*
 * Builds a four-sprite dialog on the given parent (grey back panel, a centred image, and yes and
 * no buttons) that starts hidden and is revealed by show. contains handles touch releases:
 * releasing on yes or on the centred image calls game.getBase().postOnWall("AGT") and hides every
 * sprite, releasing on no only hides them. It returns true when a release hit one of the three, so
 * the caller can stop routing that touch. getVisible reports the back panel's visibility, which
 * always matches the other three.
 */
package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

public class FacebookPopup {

	AVSprite popup;
	AVSprite facebook;
	AVSprite yes;
	AVSprite no;
	
	public FacebookPopup(Entity mainBack){
		popup = new AVSprite(Assets.wheelOfFortune.getTextureRegion("greyback"));
		mainBack.addChild(popup);
		facebook = new AVSprite(Assets.endScreen.getTextureRegion("a-login-to-fb03"));
		// The panel is centred horizontally on the parent's origin and offset by 15 on y.
		popup.setPosition(-popup.getWidth()/2, 15 - popup.getHeight() / 2);
		// The image is centred on the panel, then moved 45 further along y.
		facebook.setPosition(popup.getX() + popup.getWidth() / 2 - facebook.getWidth() / 2, popup.getY() + popup.getHeight() / 2 - facebook.getHeight() / 2 + 45);
		mainBack.addChild(facebook);
		
		yes = new AVSprite(Assets.endScreen.getTextureRegion("a-button-yes"));
		mainBack.addChild(yes);
		// Yes sits 80 in from the panel's left edge and no mirrors it 80 in from the right edge,
		// both 65 above the panel's bottom edge.
		yes.setPosition(-popup.getWidth()/2 + 80, -popup.getHeight() / 2 + 65);

		no = new AVSprite(Assets.endScreen.getTextureRegion("a-button-no"));
		mainBack.addChild(no);
		no.setPosition(popup.getWidth()/2 - no.getWidth() - 80, -popup.getHeight() / 2 + 65);
		
		no.visible = false;
		yes.visible = false;
		popup.visible = false;
		facebook.visible = false;
	}
	
	public void show(){
		popup.visible = true;
		yes.visible = true;
		no.visible = true;
		facebook.visible = true;

	}
	
	/**
	 * Presses (down true) are never handled and always return false; only a release is tested, in
	 * the order yes, no, then the image.
	 */
	public boolean contains(AVGame game, float x, float y, boolean down){
		if(!down){
			if(yes.buttonPullOffContains(x, y)){
				
				game.getBase().postOnWall("AGT");
				popup.visible = false;
				yes.visible = false;
				no.visible = false;
				facebook.visible = false;
				return true;
			}else if(no.buttonPullOffContains(x, y)){
				popup.visible = false;
				yes.visible = false;
				no.visible = false;
				facebook.visible = false;
				return true;
			}else if(facebook.buttonPullOffContains(x, y)){
				
				game.getBase().postOnWall("AGT");
				popup.visible = false;
				yes.visible = false;
				no.visible = false;
				facebook.visible = false;
				return true;
			}
		}
		return false;
	}
	
	public boolean getVisible(){
		return popup.visible;
	}	
}
