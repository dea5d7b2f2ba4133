package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.angrygrantoss_prem.useful.FadeSprite;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

public class HUD {
	/**
	 * One sprite per starting round, sized in addHud; tupdate hides every sprite whose index is at
	 * or above the current Settings.ammoAmount.
	 */
	FadeSprite ammo[];
	AVSprite pause;
	AVSprite jetpack;
	AVSprite spring;
	AVSprite pillow;
	AVSprite chilli;
	FadeSprite gun;
	FadeSprite leftArrow;
	FadeSprite rightArrow;
	AVSprite whiteOverlay;
	AVSprite facebookHolder;
	AVTextObject chilliAmount;
	AVTextObject distanceText;
	AVTextObject bestText;
	AVTextObject opponentDistanceText;
	float cameraWidth;
	float cameraHeight;
	/**
	 * Millisecond timestamp set by flash; tupdate hides the overlay once more than 100 ms have
	 * passed.
	 */
	long whiteTime;
	/**
	 * Records that a finger-down reached the active arrows, so the next release clears both arrow
	 * flags exactly once.
	 */
	boolean fingersDown = false;
	LaunchPurchase launchPurchase;
	
	/**
	 * Shows the opponent's score unless it is -1, in which case the best distance is shown; the x
	 * position is recomputed from the new text width.
	 */
	public void updateScoreText(){
		if(Settings.opponentScore != -1){
			opponentDistanceText.setText(Settings.opponentScore + "m", true);
			opponentDistanceText.setPosition(AGT.SCREEN_WIDTH/2 - 60 - opponentDistanceText.getWidth()/4, 130);
		}else{
			opponentDistanceText.setText(Settings.bestDistance + "m", false);
			opponentDistanceText.setPosition(AGT.SCREEN_WIDTH/2 - 60 - opponentDistanceText.getWidth()/4, 130);
		}
	}
	
	public void addHud(Entity mainBack, gameRenderer renderer) {
		Settings.clickedElsewhere = false;
		// Starting ammo comes from the per-gun table; with pet 2 equipped, level L adds L+1
		// rounds, e.g. level 2 gives 3 extra.
		Settings.ammoAmount = Settings.ammo[Settings.gunType];
		if (Settings.equippedPet == 2) {
			Settings.ammoAmount += (Settings.petsLevels[2] + 1) * 1;
		}
		
		// Texture index is gliderType+1; the chain sets the x offset and scale per type: 0 and 2
		// at -110 unscaled, 1 at -120 and 0.8, 4 and 6 at -130 and 0.8, all others at -140, with
		// type 5 then scaled to 0.9.
		jetpack = new AVSprite(Assets.shopItems.getTextureRegion("flying"+ (Settings.gliderType + 1)));
		if (Settings.gliderType == 0 || Settings.gliderType == 2){
			jetpack.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 110, -gameRenderer.CAMERA_HEIGHT / 2 - jetpack.getHeight() / 2 + 60);
		}else if (Settings.gliderType == 1){
			jetpack.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 120, -gameRenderer.CAMERA_HEIGHT / 2 - jetpack.getHeight() / 2 + 60);
			jetpack.setScale(0.8f);
		}else if (Settings.gliderType == 6){
			jetpack.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 130, -gameRenderer.CAMERA_HEIGHT / 2 - jetpack.getHeight() / 2 + 60);
			jetpack.setScale(0.8f);
		}else if (Settings.gliderType == 4){
			jetpack.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 130, -gameRenderer.CAMERA_HEIGHT / 2 - jetpack.getHeight() / 2 + 60);
			jetpack.setScale(0.8f);
		}else{
			jetpack.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 140, -gameRenderer.CAMERA_HEIGHT / 2 - jetpack.getHeight() / 2 + 60);
		}
		if (Settings.gliderType == 5){
			jetpack.setScale(0.9f);
		}
		// Glider type 0 that is not owned is dimmed; tupdate repeats this after its own jetpack
		// alpha step, which would otherwise overwrite it.
		if(Settings.gliderType == 0 && !Settings.glidersOwned[0]){
			jetpack.setAlpha(0.3f);
		}
		
		pause = new AVSprite(Assets.endScreen.getTextureRegion("a-button-settings"));
		pause.setPosition(-gameRenderer.CAMERA_WIDTH / 2 + 20, gameRenderer.CAMERA_HEIGHT / 2 - 90);

		chilli = new AVSprite(Assets.shop.getTextureRegion("special1"));
		chilli.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 220, -gameRenderer.CAMERA_HEIGHT / 2 + 20);
		
		pillow = new AVSprite(Assets.shop.getTextureRegion("special2"));
		mainBack.addChild(pillow);
		spring = new AVSprite(Assets.shop.getTextureRegion("special3"));
		spring.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 300, -gameRenderer.CAMERA_HEIGHT / 2 + 15);
		pillow.setPosition(gameRenderer.CAMERA_WIDTH / 2 - 400, -gameRenderer.CAMERA_HEIGHT / 2 + 15);
		
		mainBack.addChild(spring);
		mainBack.addChild(pause);
		mainBack.addChild(jetpack);
		mainBack.addChild(chilli);
		gun = new FadeSprite(Assets.shopItems.getTextureRegion("weapon" + (Settings.gunType+1)), 0.015f);
		mainBack.addChild(gun);
		
		leftArrow = new FadeSprite(Assets.granPoses.getTextureRegion("a-game-arrow-left"), 0.015f);
		mainBack.addChild(leftArrow);
		leftArrow.setPosition(-gameRenderer.CAMERA_WIDTH / 2 + 5, -leftArrow.getHeight() / 2);
		
		rightArrow = new FadeSprite(Assets.granPoses.getTextureRegion("a-game-arrow-right"), 0.015f);

		mainBack.addChild(rightArrow);
		rightArrow.setPosition(gameRenderer.CAMERA_WIDTH / 2 - rightArrow.getWidth() - 5, -rightArrow.getHeight() / 2);
		
		// Arrows start at alpha 0; update ignores arrow touches until the left arrow's alpha
		// exceeds 0.9.
		leftArrow.setAlpha(0);
		rightArrow.setAlpha(0);
		leftArrow.fade(true);
		rightArrow.fade(true);
		
		
		gun.setPosition(-gameRenderer.CAMERA_WIDTH / 2 + 110, gameRenderer.CAMERA_HEIGHT / 2 - gun.getHeight()/2 - 50);
		ammo = new FadeSprite[Settings.ammoAmount];
		
		facebookHolder = new AVSprite(Assets.enemies2.getTextureRegion("a-facebook-photo-panel"));
		mainBack.addChild(facebookHolder);
		facebookHolder.setPosition(AGT.SCREEN_WIDTH/2 - facebookHolder.getWidth(), AGT.SCREEN_HEIGHT/2 - facebookHolder.getHeight());
		
		// bullets are laid out in rows of 15
		int moveMod = 0;
		int xMoveMod = 0;
		for(int i = 0; i < ammo.length; i++){
			ammo[i] = new FadeSprite(Assets.enemies2.getTextureRegion("bullet"), 0.1f);
			mainBack.addChild(ammo[i]);
			
			// Every 15th bullet starts a new row 24 lower and subtracts 150 from x, cancelling the
			// 15*10 from i*10, so i=15 lands at x offset 270+150-150=270, under i=0.
			if(i%15 == 0&& i != 0){
				moveMod = moveMod - 24;
				xMoveMod = xMoveMod - 150;
				
			}
			// Gun type 0 bullets sit 13 units lower (-63 instead of -50).
			if(Settings.gunType == 0){
				ammo[i].setPosition(-gameRenderer.CAMERA_WIDTH / 2 + 270 + i * 10 + xMoveMod, gameRenderer.CAMERA_HEIGHT / 2 - 63 + moveMod);
			}else{
				ammo[i].setPosition(-gameRenderer.CAMERA_WIDTH / 2 + 270 + i * 10 + xMoveMod, gameRenderer.CAMERA_HEIGHT / 2 - 50 + moveMod);
			}
		}
		
		chilliAmount = new AVTextObject(Assets.chilliFont, "x" + Settings.chilliAmount, true);
		mainBack.addChild(chilliAmount);
		chilliAmount.setPosition(chilli.getX() + 30, chilli.getY() - 20);
		distanceText = new AVTextObject(Assets.yellowFont, "10000", true);
		mainBack.addChild(distanceText);
		// Both distance texts stay hidden until tupdate sees Settings.faded.
		distanceText.visible = false;
		distanceText.setPosition(gameRenderer.CAMERA_WIDTH/2 - 360 + 20, gameRenderer.CAMERA_HEIGHT/2 - 77 + 5);
		bestText = new AVTextObject(Assets.yellowFont, "10000", true);
		mainBack.addChild(bestText);
		bestText.visible = false;

		bestText.setPosition(gameRenderer.CAMERA_WIDTH/2 - 360 + 20, gameRenderer.CAMERA_HEIGHT/2 - 110 + 5);
		cameraWidth = gameRenderer.CAMERA_WIDTH;
		cameraHeight = gameRenderer.CAMERA_HEIGHT;
		opponentDistanceText = new AVTextObject(Assets.chilliFont, "", true);
		mainBack.addChild(opponentDistanceText);
		// Positioned while still empty; updateScoreText repositions it once real text gives it a
		// width.
		opponentDistanceText.setPosition(AGT.SCREEN_WIDTH/2 - 60 - opponentDistanceText.getWidth()/4, 130);

		opponentDistanceText.scaleX = 0.5f;
		opponentDistanceText.scaleY = 0.5f;
		
		facebookHolder.visible = false;
		opponentDistanceText.visible = false;
		
		whiteOverlay = new AVSprite(Assets.granPoses.getTextureRegion("whitesquare"));
		mainBack.addChild(whiteOverlay);
		whiteOverlay.setPosition(-AGT.SCREEN_WIDTH/2, -AGT.SCREEN_HEIGHT/2);
		// The white square is scaled 30 times from the screen's lower-left corner so flash can
		// cover the view.
		whiteOverlay.setScale(30);
		whiteOverlay.visible = false;
		launchPurchase = new LaunchPurchase(mainBack);
	}

	/**
	 * Assigns vis directly, so passing true shows the pause button despite the method name.
	 */
	public void makePauseInvisible(boolean vis) {
		pause.visible = vis;
	}

	public AVSprite getFlyingPack() {
		return jetpack;
	}

	public void flash(){
		whiteOverlay.visible = true;
		whiteTime = System.currentTimeMillis();
	}
	/**
	 * Per-frame refresh; must follow addHud.
	 */
	public void tupdate(float dt, Gran gran) {
		// hide the flash overlay after 100 ms
		if(whiteOverlay.visible && (System.currentTimeMillis() - whiteTime) > 100){
			whiteOverlay.visible = false;
		}
		// Once killed, these controls are hidden and this class never sets them visible again,
		// except pause through makePauseInvisible.
		if (Settings.killed) {
			pause.visible = false;
			jetpack.visible = false;
			chilli.visible = false;
			pillow.visible = false;
			spring.visible = false;
			chilliAmount.visible = false;
		}
		
		// Forced hidden every frame, so the panel and opponent text never appear while tupdate
		// runs.
		facebookHolder.visible = false;
		opponentDistanceText.visible = false;
		// Right-aligned 20 units from the camera's right edge using the current text width, since
		// the text length changes each frame.
		distanceText.setPosition(cameraWidth/2 - 20 - distanceText.getWidth(), cameraHeight/2 - 77 + 10);
		bestText.setPosition(cameraWidth/2 - 20 - bestText.getWidth(), cameraHeight/2 - 110 + 10);
		
		// Alpha 0.3 marks an item as unavailable and 1 as available; update reads jetpack alpha
		// above 0.3 as usable.
		if (Settings.springs == false) {
			spring.setAlpha(0.3f);

		}else{
			spring.setAlpha(1f);
		}
		if (Settings.pillow == false) {
			pillow.setAlpha(0.3f);

		}else{
			pillow.setAlpha(1f);
		}
		if (Settings.jetpack == false) {
			jetpack.setAlpha(0.3f);

		}else{
			jetpack.setAlpha(1f);
		}
		if (Settings.chilliAmount <= 0) {
			chilli.setAlpha(0.3f);

		}else{
			chilli.setAlpha(1f);
		}

		// Distance is truncated to whole metres before display.
		distanceText.setText((int)Settings.distance + "m", true);
		bestText.setText("Best: " + Settings.bestDistance + "m", true);
		jetpack.returnTint();
		pause.returnTint();
		chilli.returnTint();
		gun.update();
		
		rightArrow.update();
		leftArrow.update();
		for(int i = 0; i < ammo.length; i++){
			ammo[i].update();
		}
		
		// Settings.faded is a one-shot signal: it is cleared here, so this block runs once per
		// raise.
		if(Settings.faded){
			Settings.faded = false;
			gun.fade(false);
			rightArrow.fade(false);
			leftArrow.fade(false);
			distanceText.visible = true;
			bestText.visible = true;
			for(int i = 0; i < ammo.length; i++){
				ammo[i].fade(false);
			}
		}
		// After the distance text is shown and the gran's jetpack has finished, the arrows are
		// faded again every frame.
		if(distanceText.visible && gran.getJetpackFinished()){
			leftArrow.fade(false);
			rightArrow.fade(false);
		}
		// For example, ammoAmount 3 with 10 sprites shows indices 0 to 2 and hides the rest.
		for(int i = 0; i < ammo.length; i++){
			if(Settings.ammoAmount <= i){
				ammo[i].visible = false;	
			}else{
				ammo[i].visible = true;
			}
		}
		
		if(Settings.gliderType == 0 && !Settings.glidersOwned[0]){
			jetpack.setAlpha(0.3f);
		}
		launchPurchase.update(dt);
	}

	public void popUp(){

		launchPurchase.popup();
	}
	
	/**
	 * The checks run in a fixed order and the first hit returns true. Everything except the arrows
	 * is skipped after Settings.killed, and the arrows need the left arrow's alpha above 0.9.
	 */
	public boolean update(float x, float y, boolean down,boolean fingerDown, Gran gran, OptionsOverlay options, AVGame game, gameScreen screen) {
		if(leftArrow.getAlpha() > 0.9f){
			if(fingerDown){
				fingersDown = true;
				
				// On a press, the flag for any arrow not under the finger (with a 50-unit margin)
				// is cleared before the one under it is set, so a finger sliding across switches
				// sides.
				if(!leftArrow.contains(x, y, 50)){
					Settings.leftArrow = false;
				}
				if(!rightArrow.contains(x, y, 50)){
					Settings.rightArrow = false;
				}
				
				if(leftArrow.contains(x, y, 50)){
					Settings.leftArrow = true;
					return true;
				}else if(rightArrow.contains(x, y, 50)){
					Settings.rightArrow = true;
					return true;
				}
				
			}else if(fingersDown){
				// The first release after a hold clears both flags; it returns true only if the
				// release was over an arrow.
				fingersDown = false;
				Settings.rightArrow = false;
				Settings.leftArrow = false;
				if(leftArrow.pullOffContains(x, y, 50)){
					Settings.leftArrow = false;
					return true;
				}else if(rightArrow.pullOffContains(x, y, 50)){
					Settings.rightArrow = false;
					return true;
				}
			}
			
		}
		chilliAmount.setText("x" + Settings.chilliAmount, false);
		if (!Settings.killed) {
			// fingerDown and down are passed in that order to touch's down and justDown
			// parameters.
			if (launchPurchase.touch(x, y, fingerDown, down, game)) return true;
			if (chilli.boundContains(x, y, 20) && !Settings.options) {
				// A chilli is used only on a press, with stock left and Settings.fired set. It
				// decrements both chilliAmount and specialsLevels[0], yet any touch on the icon is
				// consumed.
				if (down && Settings.chilliAmount > 0 && Settings.fired) {
					AVSound.getSoundPlayer().playSound(AVSound.mexicanHat);
					Settings.chilliAmount--;
					Settings.specialsLevels[0]--;
					gran.chilli(screen);
				}
				return true;
			}
			if(jetpack.boundContains(x, y, 20) && !Settings.options){
				// Needs an undimmed icon, the jetpack flag and Settings.fired. The flag is cleared
				// and the arrows faded only when gran.jetpack() returns true.
				if(jetpack.getAlpha() > 0.3f &&  down&& Settings.jetpack && Settings.fired){
					if(gran.jetpack()){
						Settings.jetpack = false;
						leftArrow.fade(true);
						rightArrow.fade(true);
					}
				}
				return true;
			}
			// Touching pause toggles the options overlay, depending on whether Settings.options is
			// already set.
			if (pause.boundContains(x, y, 10)) {
				if (down) {
					if (Settings.options == false) {
						options.show(0, 0);
						options.showOptions(game);

					}else{
						options.hideOptions(game);
					}
					
				}
				return true;
			}
		}
		return false;
	}
}
