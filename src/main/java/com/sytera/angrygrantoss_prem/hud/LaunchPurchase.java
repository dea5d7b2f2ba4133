/*
 * Runs a small panel holding pillow and spring icons that slides up from y -500 toward -100 and
 * stays for showTime. It then slides back down and lets the player buy either item by releasing on
 * it. Because time starts at 0, the panel begins rising on the first update with no popup call.
 * popup restarts the timer, update advances the slide each frame, and touch handles purchases
 * priced through ShopDescriptions.
 */
package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.shop.ShopDescriptions;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

public class LaunchPurchase {

	float lowerY;
	float upperY;
	float time;
	float showTime;
	boolean scrollDown = false;
	boolean finishedScroll;
	Entity purchaseHolder;
	AVSprite spring;
	AVSprite pillow;
	ShopDescriptions descriptions;
	
	public LaunchPurchase(Entity mainBack){
		 lowerY = -500;
		 upperY = -100;
		 showTime = 5;
		 purchaseHolder = new Entity();
		 spring = new AVSprite(Assets.shop.getTextureRegion("special3"));
		 pillow = new AVSprite(Assets.shop.getTextureRegion("special2"));
		 purchaseHolder.addChild(pillow);
		 pillow.setPosition(100, 0);
		 purchaseHolder.addChild(spring);
		 mainBack.addChild(purchaseHolder);
		 
		 purchaseHolder.setPosition(-50, -500);
		 descriptions = new ShopDescriptions();
	}
	
	public void popup(){
		scrollDown = false;
		time = 0;
	}
	
	public void update(float dt){
		// Each call adds dt/60, so with dt 1 the 5-unit showTime is reached after 300 calls.
		time += 1f * dt/60;
		// Past showTime the panel is sent down and finishedScroll is cleared every frame, so touch
		// ignores input until popup restarts the timer.
		if(time > showTime){
			scrollDown = true;
			finishedScroll = false;
		}
		
		if(!scrollDown){
			if(purchaseHolder.y < upperY){
				// Rises 10*dt per call, about 40 calls at dt 1 from -500 to -100, and can
				// overshoot upperY by up to one step.
				purchaseHolder.setPosition(purchaseHolder.x, purchaseHolder.y + 10 * dt);
			}else{
				finishedScroll = true;
			}
		}else{
			if(purchaseHolder.y > lowerY){
				purchaseHolder.setPosition(purchaseHolder.x, purchaseHolder.y - 10 * dt);
				
			}
		}
	}
	
	public boolean touch(float touchX, float touchY, boolean down, boolean justDown, AVGame game){
		if(finishedScroll){
			// Touches are made relative to the panel by subtracting its position; a press over
			// either icon is consumed.
			if(down && spring.buttonContains(touchX - purchaseHolder.x, touchY - purchaseHolder.y) || down && pillow.buttonContains(touchX - purchaseHolder.x, touchY - purchaseHolder.y)){
				return true;
			}else if(!down &&spring.buttonPullOffContains(touchX - purchaseHolder.x, touchY - purchaseHolder.y)){
				// Spring uses type (3, 2) and pillow (3, 1) for the price lookup. With too little
				// cash nothing changes. A purchase charges the price, raises the level and sets
				// the item flag, then sends the panel down. Releases return false, so the caller
				// keeps routing them.
				descriptions.setType(3, 2);
				
				if (Settings.cash >= descriptions.getPrice()) {
					if (Settings.springs == false) {
						Settings.springs = true;
						Settings.cash -= descriptions.getPrice();
						Settings.specialsLevels[2]++;
						
					}else{
						Settings.specialsLevels[2]++;
						Settings.cash -= descriptions.getPrice();

					}
					scrollDown = true;
				}
				return false;
			}else if(!down && pillow.buttonPullOffContains(touchX - purchaseHolder.x, touchY - purchaseHolder.y)){
				descriptions.setType(3, 1);
				if (Settings.cash >= descriptions.getPrice()) {
					
					if (Settings.pillow == false) {
						Settings.pillow = true;
						Settings.cash -= descriptions.getPrice();
						Settings.specialsLevels[1]++;
						
					}else{
						Settings.specialsLevels[1]++;
						Settings.cash -= descriptions.getPrice();

					}
					
					scrollDown = true;
				}
				return false;
			}
		}
		return false;
	}
}
