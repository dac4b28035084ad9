/*
 * Draws the recorder's overlays on a class_332 context: a recording icon near the top right, a
 * cursor image at the mouse, and the crop selection outline with a small marker at the mouse while
 * corners are being picked. Each method first calls method_71048 on the context.
 */
package net.dranono.guir.manager;

import net.dranono.guir.GUIRecorder;
import net.dranono.guir.mark.RecordingMarks;
import net.dranono.guir.utils.CroppedArea;
import net.dranono.guir.utils.DrawUtils;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class GUIRecordingRenderer {

	public static void renderRecordingIcon(class_332 context) {
		goAboveToRenderStuffAfterAll(context);

		// The icon's x comes from field_1755's field_22789: the icon is 16 wide and placed 4 from
		// the right. Example: 480 gives x 460. Nothing is drawn when field_1755 is null.
		if (class_310.method_1551().field_1755 == null) {
			return;
		}
		// REDIRECT_ICON is true only for the duration of this one draw.
		RecordingMarks.REDIRECT_ICON = true;

		DrawUtils.drawTexture(context, GUIRecorder.id("textures/recording_icon.png"), class_310.method_1551().field_1755.field_22789 - 4 - 16, 4, 0, 0, 16, 16, 16, 16);

		RecordingMarks.REDIRECT_ICON = false;
	}

	public static void renderCursor(class_332 context, int mouseX, int mouseY) {
		goAboveToRenderStuffAfterAll(context);
		DrawUtils.drawTexture(context, GUIRecorder.id("textures/cursor.png"), mouseX, mouseY, 0, 0, 8, 8, 8, 8);
	}

	public static void renderCroppingArea(class_332 context, int mouseX, int mouseY) {
		goAboveToRenderStuffAfterAll(context);

		CroppedArea croppedArea = CroppingManager.getInstance().getCroppedArea();

		// Width and height are the mouse or end corner minus the start corner. They are passed as
		// they are, so they are negative when the other corner is left of or above the start.
		if (croppedArea.getFromX() != -1 && croppedArea.getFromY() != -1) {
			if (croppedArea.getToX() == -1 || croppedArea.getToY() == -1) {
				// Selection still open: outline follows the mouse
				context.method_49601(
						croppedArea.getFromX(),
						croppedArea.getFromY(),
						mouseX - croppedArea.getFromX(),
						mouseY - croppedArea.getFromY(),
						0xffff98ff
				);
			} else {
				context.method_49601(
						croppedArea.getFromX(),
						croppedArea.getFromY(),
						croppedArea.getToX() - croppedArea.getFromX(),
						croppedArea.getToY() - croppedArea.getFromY(),
						0xffff98ff
				);
			}
		}

		if (CroppingManager.getInstance().isCropping()) {
			// A 2×2 square from (mouseX-1, mouseY-1) to (mouseX+1, mouseY+1), drawn only while
			// corners are still being picked.
			context.method_25294(
					mouseX - 1,
					mouseY - 1,
					mouseX + 1,
					mouseY + 1,
					0xffff98ff
			);
		}
	}


	private static void goAboveToRenderStuffAfterAll(class_332 context) {
		context.method_71048();
	}

}
