/*
 * Draws and drives a three-row selection screen over a BlockHolder container: a textured panel, an
 * animated WingedQuadrupedModel, and three rows built from container.levels, the player's
 * experienceLevel and creativeMode. update calls updateWobble once per tick, which advances
 * progress and wobble and saves their previous values, and drawScene blends each previous and
 * current pair with partialTicks, so the tick method must run before frames can show smooth
 * motion. drawSlotGrid takes mouse position and button, hit-tests the rows, and on a hit asks
 * container.enchantItem and then sends the row index with the container's windowId.
 * drawSlotContents builds a tooltip for the hovered row from the container's clueIds, clueLevels
 * and levels. Display strings come from an eight-entry table filled in the static initializer and
 * expanded on demand by decode, which also supplies both texture ids.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.lwjgl.util.glu.Project;

public class FigureContainerScreen extends AbstractContainerScreen {
	/**
	 * Sheet for the panel background at u,v 0,0 and for the row sprites: 108-by-19 strips at v
	 * 166, 185 and 204, and 16-by-16 icons at v 223 and 239 stepping 16 pixels in u per row.
	 */
	private static final NamespacedId panelTexture;
	/**
	 * Bound just before figureModel is rendered in drawScene, after the panel has been drawn with
	 * panelTexture.
	 */
	private static final NamespacedId figureTexture;
	/**
	 * One static model instance shared by every screen of this class, rendered once per frame in
	 * drawScene.
	 */
	private static final WingedQuadrupedModel figureModel;
	/**
	 * Supplies the lower label in drawForeground.
	 */
	private final PlayerInventory owner;
	/**
	 * Only used to step wobbleTarget when the stack in slot 0 changes.
	 */
	private final Random random = new Random();
	/**
	 * The same object the constructor hands to the superclass; read for levels, seed, clueIds,
	 * clueLevels, getFuelCount and windowId.
	 */
	private final BlockHolder container;
	/**
	 * Incremented by updateWobble on each tick that reaches its bookkeeping step.
	 */
	public int tickCount;
	/**
	 * Wobble phase; drawScene uses only its part above floorFast, so any whole-number growth makes
	 * no visible difference.
	 */
	public float wobble;
	/**
	 * Value of wobble at the start of the latest tick; drawScene blends it with wobble by
	 * partialTicks.
	 */
	public float prevWobble;
	/**
	 * Point wobble springs toward; moved by a random whole step whenever slot 0 changes.
	 */
	public float wobbleTarget;
	/**
	 * Eased rate added to wobble each tick; it is pulled 90 percent of the way toward a delta
	 * capped at plus or minus 0.2.
	 */
	public float wobbleVelocity;
	/**
	 * Open amount of the figure, kept in 0..1 by updateWobble and used for its translation,
	 * rotation and model pose.
	 */
	public float progress;
	/**
	 * progress as it stood before the latest tick, for interpolation.
	 */
	public float prevProgress;
	/**
	 * Last stack seen in slot 0; starting at EMPTY means the first non-empty stack counts as a
	 * change.
	 */
	private ItemStack selectedTab = ItemStack.EMPTY;
	/**
	 * Supplies the title drawn in drawForeground.
	 */
	private final BlockEntityRef source;
	/**
	 * Packed entries, indexed 0..7 by decode.
	 */
	private static final String[] encodedStrings;
	/**
	 * Cache of expanded entries; a null slot means decode has not expanded that index yet.
	 */
	private static final String[] decodedStrings;

	// Unpacks the encoded string table, then creates the textures and the model.
	static {
		// Eight slots, the same count as decodedStrings and the number of indices decode is called
		// with.
		String[] strings = new String[8];
		int stringIndex = 0;
		String source = "";
		int sourceLength = "".length();
		// key is the length of the next piece; after each stored piece the char that follows it
		// gives the following length.
		char key = '+';
		int offset = -1;
		l1: while (true) {
			int keyBase = 42;
			offset++;
			// offset was advanced past the length char, so the piece is the key chars that follow
			// it.
			String piece = source.substring(offset, offset + key);
			// -1 marks the first run (default branch below); 0 marks the second run, after which
			// the tables are published.
			int state = -1;
			while (true) {
				int stateCopy = state;
				int stateCopy2 = state;
				char[] chars = piece.toCharArray();
				int charCount = chars.length;
				int k = 0;
				int j = charCount;
				char[] chars1 = chars;
				int keyBase2 = keyBase;
				int loop;
				// A piece of one char goes straight to the XOR step; longer pieces first pass the
				// end check, which then falls through to XOR as long as k is below the length.
				if (charCount <= 1) {
					loop = 0;
				} else {
					loop = 1;
				}
				while (true) {
					if (loop != 0) {
						int j2 = j;
						char[] chars2 = chars1;
						int k2 = keyBase2;
						j = j2;
						// Once k reaches the piece length every char has been XORed exactly once
						// and the piece is complete.
						if (j2 <= k) {
							// Interned, so equal entries share one String instance.
							String decoded = new String(chars1).intern();
							int k3 = j;
							switch (stateCopy) {
								case 0:
									strings[stringIndex++] = decoded;
									// Move past the piece; if data remains, the char there becomes
									// the next length and the same run continues.
									if ((offset += key) < sourceLength) {
										key = source.charAt(offset);
										break;
									}
									// Second run exhausted: publish the tables before decode is
									// called for the two textures, since decode reads them.
									encodedStrings = strings;
									decodedStrings = new String[8];
									panelTexture = new NamespacedId(decode(-30866, 21406));
									figureTexture = new NamespacedId(decode(-30870, -16504));
									figureModel = new WingedQuadrupedModel();
									break l1;
								default:
									strings[stringIndex++] = decoded;
									// First run: same step past the piece; on exhaustion the
									// source is reset to the second run with a new length and
									// offset, and keyBase becomes 62.
									if ((offset += key) < sourceLength) {
										key = source.charAt(offset);
										continue l1;
									}
									source = "";
									sourceLength = "".length();
									key = '\u001c';
									offset = -1;
									break;
							}
							keyBase = 62;
							offset++;
							piece = source.substring(offset, offset + key);
							state = 0;
							break;
						}
						loop = 0;
						continue;
					}
					int j3 = keyBase2;
					char[] chars3 = chars1;
					int k4 = k;
					while (true) {
						char[] chars4 = chars3;
						int k5 = k4;
						int j4 = j3;
						char c1 = chars3[k4];
						int mask;
						// Position mod 7 picks one of seven fixed masks, so chars 0, 7, 14 and so
						// on share a mask.
						switch (k % 7) {
							case 0:
								mask = 6;
								break;
							case 1:
								mask = 107;
								break;
							case 2:
								mask = 70;
								break;
							case 3:
								mask = 95;
								break;
							case 4:
								mask = 121;
								break;
							case 5:
								mask = 8;
								break;
							default:
								mask = 122;
								break;
						}
						// Each char is XORed with the run's base combined with the position mask.
						chars4[k5] = (char) (c1 ^ (j4 ^ mask));
						k++;
						// keyBase2 is 42 or 62 here, so this always returns to the end check after
						// one char.
						if (keyBase2 != 0) {
							loop = 1;
							break;
						}
						j3 = keyBase2;
						chars3 = chars1;
						k4 = keyBase2;
					}
				}
			}
		}
	}

	/**
	 * The BlockHolder is built from the same inventory and world and passed to the superclass; the
	 * instance is then read back from inventorySlots with a cast.
	 */
	public FigureContainerScreen(PlayerInventory playerInventory, World world, BlockEntityRef nameSource) {
		super(new BlockHolder(playerInventory, world));
		this.owner = playerInventory;
		this.container = (BlockHolder)this.inventorySlots;
		this.source = nameSource;
	}

	@Override
	protected void drawForeground(int mouseX, int mouseY) {
		// The title sits at x 12, y 5 in panel coordinates, in color 4210752.
		this.fontRenderer.drawString(this.source.getDisplayName().getUnformattedText(), 12, 5, 4210752);
		// The inventory label sits 94 pixels above the panel bottom; for a ySize of 166 that is y
		// 72.
		this.fontRenderer.drawString(this.owner.getDisplayName().getUnformattedText(), 8, this.ySize - 96 + 2, 4210752);
	}

	@Override
	public void update() {
		// Superclass tick first, then the animation state that drawScene interpolates.
		super.update();
		this.updateWobble();
	}

	@Override
	protected void drawSlotGrid(int mouseX, int mouseY, int mouseButton) throws IOException {
		try {
			// Flags.isActive() is read once per call; each hit test below runs only while it was
			// true.
			int flag = Flags.isActive() ? 1 : 0;
			// The superclass handles the click first; the row test comes after it.
			super.drawSlotGrid(mouseX, mouseY, mouseButton);
			int flagCopy = flag;
			// Panel origin when the panel is centred: with width 400 and xSize 176, left is 112.
			int left = (this.width - this.xSize) / 2;
			int top = (this.height - this.ySize) / 2;
			int tab = 0;
			// Three rows, each 19 pixels apart, starting 14 pixels below the panel top and 60 in
			// from its left.
			while (tab < 3) {
				// Mouse position relative to row tab; example left 100, top 50, mouse 170,90: row
				// 0 gives relY 26 (miss), row 1 gives relX 10, relY 7 (hit).
				int relX = mouseX - (left + 60);
				int relY = mouseY - (top + 14 + 19 * tab);
				l2: {
					l3: {
						int check;
						l4: {
							IOException ex;
							try {
								if (false) {
									throw (IOException) null;
								}
								// With the flag unset this skips the test and leaves the loop
								// after the first row.
								if (flagCopy == 0) {
									break l2;
								}
								check = relX;
								if (flagCopy == 0) {
									break l4;
								}
							} catch (IOException ex1) {
								try {
									throw wrapException(ex1);
								} catch (IOException ex2) {
									ex = ex2;
									throw wrapException(ex);
								}
							}
							try {
								if (false) {
									throw (IOException) null;
								}
								// A negative relX is a miss; control goes to the next row.
								if (check < 0) {
									break l3;
								}
								check = relY;
								break l4;
							} catch (IOException ex1) {
								ex = ex1;
							}
							throw wrapException(ex);
						}
						l5: {
							try {
								try {
									if (false) {
										throw (IOException) null;
									}
									if (flagCopy == 0 || flagCopy == 0) {
										break l5;
									}
								} catch (IOException ex) {
									throw wrapException(ex);
								}
								// A negative relY is a miss.
								if (check < 0) {
									break l3;
								}
							} catch (IOException ex) {
								throw wrapException(ex);
							}
							check = relX;
						}
						FigureContainerScreen screen;
						l6: {
							l7: {
								int limit;
								l8: {
									IOException ex;
									IOException ex1;
									l9: {
										IOException ex2;
										l10: {
											try {
												try {
													if (false) {
														throw (IOException) null;
													}
													limit = 108;
													if (flagCopy == 0 || flagCopy == 0) {
														break l8;
													}
												} catch (IOException ex3) {
													throw wrapException(ex3);
												}
												// Rows are 108 pixels wide, so relX 108 or more is a
												// miss.
												if (check >= limit) {
													break l3;
												}
											} catch (IOException ex3) {
												try {
													throw wrapException(ex3);
												} catch (IOException ex4) {
													ex2 = ex4;
													break l10;
												}
											}
											try {
												if (false) {
													throw (IOException) null;
												}
												try {
													if (false) {
														throw (IOException) null;
													}
													check = relY;
													if (flagCopy == 0 || flagCopy == 0) {
														break l7;
													}
												} catch (IOException ex3) {
													ex2 = ex3;
													break l10;
												}
											} catch (IOException ex3) {
												ex = ex3;
												break l9;
											}
											try {
												if (false) {
													throw (IOException) null;
												}
												// Rows are 19 pixels tall and 19 apart, so at most
												// one row can match a click.
												limit = 19;
												break l8;
											} catch (IOException ex3) {
												ex1 = ex3;
												throw wrapException(ex1);
											}
										}
										try {
											throw wrapException(ex2);
										} catch (IOException ex3) {
											ex = ex3;
										}
									}
									try {
										throw wrapException(ex);
									} catch (IOException ex2) {
										ex1 = ex2;
									}
									throw wrapException(ex1);
								}
								IOException ex;
								try {
									if (false) {
										throw (IOException) null;
									}
									if (check >= limit) {
										break l3;
									}
									screen = this;
									if (flagCopy == 0 || flagCopy == 0) {
										break l6;
									}
								} catch (IOException ex1) {
									try {
										throw wrapException(ex1);
									} catch (IOException ex2) {
										try {
											throw wrapException(ex2);
										} catch (IOException ex3) {
											ex = ex3;
											throw wrapException(ex);
										}
									}
								}
								try {
									if (false) {
										throw (IOException) null;
									}
									// The container decides whether row tab can be used by
									// client.player; false ends this row with nothing sent.
									check = screen.container.enchantItem(client.player, tab) ? 1 : 0;
									break l7;
								} catch (IOException ex1) {
									ex = ex1;
								}
								throw wrapException(ex);
							}
							if (check == 0) {
								break l3;
							}
							screen = this;
						}
						// Only after enchantItem returned true is the row index sent with the
						// container's windowId.
						screen.client.controller.sendButtonClick(this.container.windowId, tab);
					}
					tab++;
				}
				if (flagCopy == 0) {
					break;
				}
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void drawScene(float partialTicks, int mouseX, int mouseY) {
		try {
			// Full white with blending on before the panel is drawn.
			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.enableBlend();
			// Read once; each clamp block and the row drawing below depend on it being true.
			int flag = Flags.isActive() ? 1 : 0;
			this.client.getTextureManager().bindTexture(panelTexture);
			int left = (this.width - this.xSize) / 2;
			int flagCopy = flag;
			int top = (this.height - this.ySize) / 2;
			// Draws the whole background at the panel origin at its full xSize by ySize.
			this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
			// The current matrix is pushed first and the projection pushed after mode 5889 is
			// selected; the pops at the end run in reverse order, so the two must stay paired.
			GlStateManager.pushMatrix();
			GlStateManager.matrixMode(5889);
			GlStateManager.pushMatrix();
			GlStateManager.loadIdentity();
			TileGrid grid = new TileGrid(this.client);
			// Switches to a 320 by 240 region scaled by getZoom; example gridX 427, zoom 2 gives x
			// (107 / 2) * 2 = 106 with integer division, width 640.
			GlStateManager.viewport((grid.getGridX() - 320) / 2 * grid.getZoom(), (grid.getGridY() - 240) / 2 * grid.getZoom(), 320 * grid.getZoom(), 240 * grid.getZoom());
			// Shifting before gluPerspective moves the figure off centre in the viewport instead
			// of moving it in the scene.
			GlStateManager.translate(-0.34F, 0.23F, 0.0F);
			// 90 degree field of view, aspect 1.3333334 matching 320 by 240, near plane 9 and far
			// plane 80.
			Project.gluPerspective(90.0F, 1.3333334F, 9.0F, 80.0F);
			float depthBase = 1.0F;
			// The figure's own transform starts from identity under mode 5888.
			GlStateManager.matrixMode(5888);
			GlStateManager.loadIdentity();
			RenderHelper.configureLighting();
			// Places the figure 16 units in front of the camera; the far plane at 80 and near at 9
			// keep it in view.
			GlStateManager.translate(0.0F, 3.3F, -16.0F);
			GlStateManager.scale(1.0F, 1.0F, 1.0F);
			float figureScale = 5.0F;
			GlStateManager.scale(5.0F, 5.0F, 5.0F);
			// Turned 180 degrees about Z so the scaled figure is right way up in this projection.
			GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
			this.client.getTextureManager().bindTexture(figureTexture);
			GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
			// Blend of prevProgress and progress; example prev 0.4, current 0.6, partialTicks 0.5
			// gives 0.5.
			float interp = this.prevProgress + (this.progress - this.prevProgress) * partialTicks;
			// Offset shrinks to zero as interp reaches 1; at 0.5 it is 0.1, 0.05, 0.125.
			GlStateManager.translate((1.0F - interp) * 0.2F, (1.0F - interp) * 0.1F, (1.0F - interp) * 0.25F);
			// Yaw goes from -180 degrees at interp 0 to -90 at interp 1; at 0.5 it is -135.
			GlStateManager.rotate(-(1.0F - interp) * 90.0F - 90.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.rotate(180.0F, 1.0F, 0.0F, 0.0F);
			// The two phases are offset by 0.25 and 0.75 of one cycle, so they stay half a cycle
			// apart.
			float wingA = this.prevWobble + (this.wobble - this.prevWobble) * partialTicks + 0.25F;
			float wingB = this.prevWobble + (this.wobble - this.prevWobble) * partialTicks + 0.75F;
			// A 0..1 fraction times 1.6 minus 0.3 spans -0.3..1.3; example a blended wobble of 2.1
			// gives wingA 0.35 * 1.6 - 0.3 = 0.26 and wingB 0.85 * 1.6 - 0.3 = 1.06, later clamped
			// to 1.
			wingA = (wingA - MathUtil2.floorFast((double) wingA)) * 1.6F - 0.3F;
			wingB = (wingB - MathUtil2.floorFast((double) wingB)) * 1.6F - 0.3F;
			// The four blocks below clamp wingA and wingB to the range 0..1.
			int sign;
			// wingA below 0 is set to 0; the block ends by taking the sign of wingB for the next
			// test.
			l1: {
				float f = 0.0F;
				int state;
				try {
					sign = wingA < 0.0F ? -1 : wingA == 0.0F ? 0 : 1;
					if (flagCopy == 0) {
						break l1;
					}
					if (sign >= 0) {
						state = 1;
					} else {
						f = 0.0F;
						state = 0;
					}
				} catch (WrappedException wrapped) {
					throw wrapException(wrapped);
				}
				while (true) {
					if (state != 0) {
						f = wingB;
						if (flagCopy != 0) {
							sign = f < 0.0F ? -1 : f == 0.0F ? 0 : 1;
							break;
						}
						state = 0;
					} else {
						wingA = f;
						state = 1;
					}
				}
			}
			// wingB below 0 is set to 0; the block ends by comparing wingA with 1 (1 above, 0
			// equal, -1 below).
			l3: {
				float f = 0.0F;
				int state;
				try {
					if (flagCopy == 0) {
						break l3;
					}
					if (sign >= 0) {
						state = 1;
					} else {
						f = 0.0F;
						state = 0;
					}
				} catch (WrappedException wrapped) {
					throw wrapException(wrapped);
				}
				while (true) {
					if (state != 0) {
						f = wingA;
						if (flagCopy != 0) {
							sign = f > 1.0F ? 1 : (f == 1.0F ? 0 : -1);
							break;
						}
						state = 0;
					} else {
						wingB = f;
						state = 1;
					}
				}
			}
			// wingA above 1 is set to 1; the block ends by comparing wingB with 1.
			l5: {
				float f = 0.0F;
				int state;
				try {
					if (flagCopy == 0) {
						break l5;
					}
					if (sign <= 0) {
						state = 1;
					} else {
						f = 1.0F;
						state = 0;
					}
				} catch (WrappedException wrapped) {
					throw wrapException(wrapped);
				}
				while (true) {
					if (state != 0) {
						f = wingB;
						if (flagCopy != 0) {
							sign = f > 1.0F ? 1 : (f == 1.0F ? 0 : -1);
							break;
						}
						state = 0;
					} else {
						wingA = f;
						state = 1;
					}
				}
			}
			// wingB above 1 is set to 1, then the figure is drawn and every matrix and viewport
			// change is undone.
			l7: {
				float f = 0.0F;
				int state;
				try {
					if (flagCopy == 0) {
						break l7;
					}
					if (sign <= 0) {
						state = 1;
					} else {
						f = 1.0F;
						state = 0;
					}
				} catch (WrappedException wrapped) {
					throw wrapException(wrapped);
				}
				while (true) {
					if (state != 0) {
						// Attributes are saved around the render so state the model changes does
						// not leak into the rows.
						GlStateManager.pushAttrib();
						// wingA and wingB, now both in 0..1, and interp drive the pose; 0.0625 is
						// the scale applied to the model's units.
						this.figureModel.render((Entity4) null, 0.0F, wingA, wingB, interp, 0.0F, 0.0625F);
						GlStateManager.popAttrib();
						RenderHelper.disableStandardItemLighting();
						GlStateManager.matrixMode(5889);
						// The viewport must go back to the full display before the rows are drawn
						// in screen coordinates.
						GlStateManager.viewport(0, 0, this.client.displayWidth, this.client.displayHeight);
						GlStateManager.popMatrix();
						GlStateManager.matrixMode(5888);
						GlStateManager.popMatrix();
						RenderHelper.disableStandardItemLighting();
						f = 1.0F;
						if (flagCopy != 0) {
							GlStateManager.color4f(f, 1.0F, 1.0F, 1.0F);
							GlStateManager.enableBlend();
							// Seeded once per frame with container.seed before the three
							// generatePhrase calls in the rows.
							PhraseGenerator.getInstance().setSeed(this.container.seed);
							sign = this.container.getFuelCount();
							break;
						}
						state = 0;
					} else {
						wingB = f;
						state = 1;
					}
				}
			}
			int slotBase = sign;
			int slot = 0;
			// Draws each of the three rows: one strip, one icon, a generated label and the count,
			// styled by affordability and hover.
			while (slot < 3) {
				int slotX = left + 60;
				int slotX2 = slotX + 20;
				// Reset at the top of every row, together with rebinding panelTexture, before that
				// row draws any textured rectangle.
				this.clearColor = 0.0F;
				this.client.getTextureManager().bindTexture(panelTexture);
				// A row whose level entry is 0 shows only the 185 strip, with no icon, label or
				// count.
				int count = this.container.levels[slot];
				FigureContainerScreen screen = null;
				int state;
				l9: {
					l10: {
						WrappedException wrapped;
						try {
							GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
							if (flagCopy == 0) {
								break l10;
							}
							// Non-zero rows go to the full drawing branch; zero rows go to state
							// 0.
							if (count != 0) {
								state = 2;
								break l9;
							}
						} catch (WrappedException wrapped1) {
							try {
								throw wrapException(wrapped1);
							} catch (WrappedException wrapped2) {
								wrapped = wrapped2;
								throw wrapException(wrapped);
							}
						}
						try {
							screen = this;
							state = 0;
							break l9;
						} catch (WrappedException wrapped1) {
							wrapped = wrapped1;
						}
						throw wrapException(wrapped);
					}
					state = 1;
				}
				while (true) {
					switch (state) {
						case 0:
							screen.drawTexturedModalRect(slotX, top + 14 + 19 * slot, 0, 185, 108, 19);
							state = 1;
							continue;
						case 1:
							if (flagCopy == 0) {
								state = 2;
								continue;
							}
							break;
						default:
							{
								// The count is right-aligned in an 86 pixel field; a count of 30
								// that is 12 pixels wide leaves textX 74, which is also the wrap
								// width for the label.
								String countText = "" + count;
								int textX = 86 - this.fontRenderer.getStringWidth(countText);
								String countLabel = PhraseGenerator.getInstance().generatePhrase(this.fontRenderer, textX);
								FontRenderer font = this.client.glyphFont;
								// Default label color; changed below for hovered or unaffordable
								// rows.
								int color = 6839882;
								screen = this;
								if (flagCopy != 0) {
									int playerLevel;
									int required;
									int value = 0;
									int phase;
									l13: {
										l14: {
											WrappedException wrapped;
											try {
												// The row is affordable when the player's
												// experienceLevel is at least count; otherwise
												// creativeMode is checked.
												playerLevel = screen.client.player.experienceLevel;
												required = count;
												if (flagCopy == 0) {
													break l14;
												}
												if (playerLevel >= required) {
													phase = 1;
													break l13;
												}
											} catch (WrappedException wrapped1) {
												try {
													throw wrapException(wrapped1);
												} catch (WrappedException wrapped2) {
													wrapped = wrapped2;
													throw wrapException(wrapped);
												}
											}
											try {
												// value is 1 in creative mode, which lets an
												// unaffordable row be drawn as affordable.
												value = this.client.player.abilities.creativeMode ? 1 : 0;
												phase = 0;
												break l13;
											} catch (WrappedException wrapped1) {
												wrapped = wrapped1;
											}
											throw wrapException(wrapped);
										}
										phase = 2;
									}
									while (true) {
										l16: {
											switch (phase) {
												case 0:
													if (flagCopy != 0) {
														try {
															// Unaffordable and not creative: the 185 strip, the
															// icon from v 239, and the label with each color
															// channel halved by masking the low bit and shifting
															// right once.
															if (value == 0) {
																this.drawTexturedModalRect(slotX, top + 14 + 19 * slot, 0, 185, 108, 19);
																this.drawTexturedModalRect(slotX + 1, top + 15 + 19 * slot, 16 * slot, 239, 16, 16);
																font.drawSplitString(countLabel, slotX2, top + 16 + 19 * slot, textX, (color & 0xFEFEFE) >> 1);
																value = 4226832;
																break l16;
															}
														} catch (WrappedException wrapped) {
															throw wrapException(wrapped);
														}
														phase = 1;
														continue;
													}
													break;
												case 1:
													// Affordable path: value becomes relX, mouse x
													// relative to the row's left edge.
													playerLevel = mouseX;
													required = left + 60;
													phase = 2;
													continue;
												default:
													value = playerLevel - required;
													break;
											}
											int savedValue = value;
											// Mouse y relative to the top of this row, used for
											// the hover test.
											int relY = mouseY - (top + 14 + 19 * slot);
											value = savedValue;
											if (flagCopy == 0) {
												phase = 0;
												continue;
											}
											if (flagCopy != 0) {
												FigureContainerScreen target = null;
												int rectX = 0;
												int rectY = 0;
												int texU = 0;
												int texV = 0;
												int rectW = 0;
												int rectH = 0;
												int hoverState;
												l18: {
													l19: {
														WrappedException wrapped;
														WrappedException wrapped1;
														l20: {
															l21: {
																l22: {
																	WrappedException wrapped2;
																	try {
																		if (flagCopy == 0) {
																			break l22;
																		}
																		if (flagCopy == 0) {
																			break l21;
																		}
																	} catch (WrappedException wrapped3) {
																		try {
																			throw wrapException(wrapped3);
																		} catch (WrappedException wrapped4) {
																			wrapped2 = wrapped4;
																			throw wrapException(wrapped2);
																		}
																	}
																	try {
																		// A negative relX means no hover, so the plain strip
																		// is used.
																		if (value >= 0) {
																			value = relY;
																			break l22;
																		}
																		hoverState = 2;
																		break l18;
																	} catch (WrappedException wrapped3) {
																		wrapped2 = wrapped3;
																	}
																	throw wrapException(wrapped2);
																}
																try {
																	if (flagCopy == 0) {
																		break l19;
																	}
																} catch (WrappedException wrapped2) {
																	wrapped = wrapped2;
																	break l20;
																}
															}
															try {
																try {
																	if (flagCopy == 0) {
																		break l19;
																	}
																} catch (WrappedException wrapped2) {
																	wrapped = wrapped2;
																	break l20;
																}
																// A negative relY also means no hover.
																if (value >= 0) {
																	value = savedValue;
																	break l19;
																}
															} catch (WrappedException wrapped2) {
																wrapped1 = wrapped2;
																throw wrapException(wrapped1);
															}
															hoverState = 2;
															break l18;
														}
														try {
															throw wrapException(wrapped);
														} catch (WrappedException wrapped2) {
															wrapped1 = wrapped2;
														}
														throw wrapException(wrapped1);
													}
													l23: {
														int limit;
														l24: {
															WrappedException wrapped;
															WrappedException wrapped1;
															l25: {
																try {
																	try {
																		limit = 108;
																		if (flagCopy == 0 || flagCopy == 0) {
																			break l24;
																		}
																	} catch (WrappedException wrapped2) {
																		throw wrapException(wrapped2);
																	}
																	// The hover area is 108 wide; relX of 108 or more is
																	// outside.
																	if (value >= limit) {
																		break l23;
																	}
																} catch (WrappedException wrapped2) {
																	try {
																		throw wrapException(wrapped2);
																	} catch (WrappedException wrapped3) {
																		wrapped = wrapped3;
																		break l25;
																	}
																}
																try {
																	try {
																		value = relY;
																		if (flagCopy != 0) {
																			limit = 19;
																			break l24;
																		}
																		hoverState = 1;
																		break l18;
																	} catch (WrappedException wrapped2) {
																		wrapped = wrapped2;
																	}
																} catch (WrappedException wrapped2) {
																	wrapped1 = wrapped2;
																	throw wrapException(wrapped1);
																}
															}
															try {
																throw wrapException(wrapped);
															} catch (WrappedException wrapped2) {
																wrapped1 = wrapped2;
															}
															throw wrapException(wrapped1);
														}
														try {
															// Hovered when relY is under 19; uses the 204 strip.
															if (value < limit) {
																target = this;
																rectX = slotX;
																rectY = top + 14 + 19 * slot;
																texU = 0;
																texV = 204;
																rectW = 108;
																rectH = 19;
																hoverState = 0;
																break l18;
															}
														} catch (WrappedException wrapped) {
															throw wrapException(wrapped);
														}
														hoverState = 2;
														break l18;
													}
													hoverState = 2;
												}
												l26: while (true) {
													WrappedException wrapped;
													switch (hoverState) {
														case 0:
															// Hovered row: the 204 strip and a label color of
															// 16777088.
															target.drawTexturedModalRect(rectX, rectY, texU, texV, rectW, rectH);
															value = 16777088;
															hoverState = 1;
															continue;
														case 1:
															color = value;
															try {
																if (flagCopy != 0) {
																	break l26;
																}
															} catch (WrappedException wrapped1) {
																wrapped = wrapped1;
																break;
															}
															hoverState = 2;
															continue;
														default:
															try {
																target = this;
																rectX = slotX;
																rectY = top + 14 + 19 * slot;
																texU = 0;
																// Not hovered: the plain 166 strip, keeping the
																// default label color.
																texV = 166;
																rectW = 108;
																rectH = 19;
																if (flagCopy == 0) {
																	hoverState = 0;
																	continue;
																}
															} catch (WrappedException wrapped1) {
																wrapped = wrapped1;
																break;
															}
															target.drawTexturedModalRect(rectX, rectY, texU, texV, rectW, rectH);
															break l26;
													}
													throw wrapException(wrapped);
												}
												// Affordable rows take the icon from v 223 instead
												// of 239.
												this.drawTexturedModalRect(slotX + 1, top + 15 + 19 * slot, 16 * slot, 223, 16, 16);
												font.drawSplitString(countLabel, slotX2, top + 16 + 19 * slot, textX, color);
												// Count color for every affordable row, hovered or
												// not.
												color = 8453920;
												break;
											}
										}
										// Reached only on the unaffordable path, where value holds
										// 4226832.
										color = value;
										if (flagCopy != 0) {
											break;
										}
										phase = 1;
									}
									font = this.client.font;
									// The count is right-aligned at slotX2 + 86 and drawn 7 pixels
									// below the label's top with a shadow.
									font.drawStringWithShadow(countText, (float) (slotX2 + 86 - font.getStringWidth(countText)), (float) (top + 16 + 19 * slot + 7), color);
									break;
								}
								state = 0;
								continue;
							}
					}
					slot++;
					if (flagCopy == 0) {
						return;
					}
					break;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void drawSlotContents(int mouseX, int mouseY, float partialTicks) {
		try {
			int flag = Flags.isActive() ? 1 : 0;
			// partialTicks from the caller is replaced with client.getTickLength() before the
			// superclass call.
			partialTicks = this.client.getTickLength();
			super.drawSlotContents(mouseX, mouseY, partialTicks);
			// The superclass draw and its hovered tooltip come first, so the row tooltip below is
			// drawn after them.
			this.drawHoveredTooltip(mouseX, mouseY);
			// Read as creativeMode; when true, the tooltip stops after its first line.
			boolean shift = this.client.player.abilities.creativeMode;
			int flagCopy = flag;
			// Number of rows that get the NORMAL format in colorFmt below; row n needs at least n.
			int activeCount = this.container.getFuelCount();
			int slot = 0;
			while (slot < 3) {
				int slotCount = this.container.levels[slot];
				// Each row pairs a level cost, an id resolved through Enchantment.byId, and a
				// level for that id.
				Enchantment enchant = Enchantment.byId(this.container.clueIds[slot]);
				int slotLevel = this.container.clueLevels[slot];
				int slotNumber = slot + 1;
				l2: {
					WrappedException wrapped;
					l3: {
						int hover;
						l4: {
							WrappedException wrapped1;
							try {
								if (flagCopy == 0) {
									break l2;
								}
								// Hover box is 108 by 17 at the same origin as the drawn rows, so
								// the bottom two pixels of each 19 pixel row are outside it.
								hover = this.isHovering(60, 14 + 19 * slot, 108, 17, mouseX, mouseY) ? 1 : 0;
								if (flagCopy == 0) {
									break l4;
								}
							} catch (WrappedException wrapped2) {
								try {
									throw wrapException(wrapped2);
								} catch (WrappedException wrapped3) {
									wrapped1 = wrapped3;
									throw wrapException(wrapped1);
								}
							}
							try {
								if (hover == 0) {
									break l3;
								}
								// A hovered row with a cost of 0 or less shows no tooltip.
								hover = slotCount;
								break l4;
							} catch (WrappedException wrapped2) {
								wrapped1 = wrapped2;
							}
							throw wrapException(wrapped1);
						}
						l5: {
							try {
								try {
									if (flagCopy == 0 || flagCopy == 0) {
										break l5;
									}
								} catch (WrappedException wrapped1) {
									throw wrapException(wrapped1);
								}
								if (hover <= 0) {
									break l3;
								}
							} catch (WrappedException wrapped1) {
								throw wrapException(wrapped1);
							}
							hover = slotLevel;
						}
						try {
							// A negative clue level or an id that resolves to null also shows no
							// tooltip.
							if (hover < 0 || enchant == null) {
								break l3;
							}
						} catch (WrappedException wrapped1) {
							throw wrapException(wrapped1);
						}
						List tooltip = Lists.newArrayList();
						int shiftState;
						l6: {
							l7: {
								WrappedException wrapped1;
								try {
									// The first line, the id's name at slotLevel, is added only
									// when hidesTooltipDetails returns false.
									shiftState = this.client.hidesTooltipDetails() ? 1 : 0;
									if (flagCopy == 0) {
										break l6;
									}
									if (shiftState != 0) {
										break l7;
									}
								} catch (WrappedException wrapped2) {
									try {
										throw wrapException(wrapped2);
									} catch (WrappedException wrapped3) {
										wrapped1 = wrapped3;
										throw wrapException(wrapped1);
									}
								}
								try {
									tooltip.add("" + ChatFormat.CLUE_COLOR + ChatFormat.CLUE_STYLE + I18n.format(decode(-30869, 27600), new Object[]{enchant.getName(slotLevel)}));
									break l7;
								} catch (WrappedException wrapped2) {
									wrapped1 = wrapped2;
								}
								throw wrapException(wrapped1);
							}
							do {
								// From here shiftState holds the creativeMode value, and decides
								// whether the cost lines are added.
								shiftState = shift ? 1 : 0;
							} while (flagCopy == 0);
						}
						FigureContainerScreen screen = null;
						int step;
						try {
							if (flagCopy == 0) {
								step = 1;
							} else if (shiftState != 0) {
								// Creative mode goes straight to drawing the tooltip.
								step = 2;
							} else {
								screen = this;
								step = 0;
							}
						} catch (WrappedException wrapped1) {
							throw wrapException(wrapped1);
						}
						l8: while (true) {
							switch (step) {
								case 0:
									// Asked again, so the blank separator matches whether the
									// first line was added.
									shiftState = screen.client.hidesTooltipDetails() ? 1 : 0;
									step = 1;
									continue;
								case 1:
									{
										l10: {
											l11: {
												WrappedException wrapped1;
												try {
													if (flagCopy == 0) {
														break l10;
													}
													if (shiftState != 0) {
														break l11;
													}
												} catch (WrappedException wrapped2) {
													try {
														throw wrapException(wrapped2);
													} catch (WrappedException wrapped3) {
														wrapped1 = wrapped3;
														throw wrapException(wrapped1);
													}
												}
												try {
													// Blank line between the name line and the cost
													// lines.
													tooltip.add("");
													break l11;
												} catch (WrappedException wrapped2) {
													wrapped1 = wrapped2;
												}
												throw wrapException(wrapped1);
											}
											do {
												// shiftState is reused for the player's
												// experienceLevel.
												shiftState = this.client.player.experienceLevel;
											} while (flagCopy == 0);
										}
										int levelMax;
										l12: {
											int levelCheck;
											l13: {
												l14: {
													WrappedException wrapped1;
													try {
														levelMax = slotCount;
														if (flagCopy == 0) {
															break l12;
														}
														// Level at or above the row cost: the row-number
														// lines follow.
														if (shiftState >= levelMax) {
															break l14;
														}
													} catch (WrappedException wrapped2) {
														try {
															throw wrapException(wrapped2);
														} catch (WrappedException wrapped3) {
															wrapped1 = wrapped3;
															throw wrapException(wrapped1);
														}
													}
													try {
														// Level too low: only this warning, formatted with
														// the row's cost, is added before the tooltip is
														// drawn.
														tooltip.add(ChatFormat.WARNING + I18n.format(decode(-30868, -22909), new Object[]{this.container.levels[slot]}));
														levelCheck = 0;
														break l13;
													} catch (WrappedException wrapped2) {
														wrapped1 = wrapped2;
													}
													throw wrapException(wrapped1);
												}
												levelCheck = 1;
											}
											while (true) {
												if (levelCheck == 0) {
													if (flagCopy == 0) {
														levelCheck = 1;
														continue;
													}
													step = 2;
													continue l8;
												}
												// For the row-number lines shiftState becomes the
												// row number 1..3 and levelMax becomes 1, so the
												// checks below test for row 1.
												shiftState = slotNumber;
												if (flagCopy != 0) {
													levelMax = 1;
													break;
												}
												levelCheck = 0;
											}
										}
										String text = null;
										int labelStep;
										try {
											if (shiftState != levelMax) {
												labelStep = 1;
											} else {
												text = I18n.format(decode(-30871, 16535), new Object[0]);
												labelStep = 0;
											}
										} catch (WrappedException wrapped1) {
											throw wrapException(wrapped1);
										}
										String line;
										while (true) {
											if (labelStep != 0) {
												text = I18n.format(decode(-30872, 17748), new Object[]{slotNumber});
												if (flagCopy == 0) {
													labelStep = 0;
													continue;
												}
												line = text;
											} else {
												line = text;
												if (flagCopy == 0) {
													labelStep = 1;
													continue;
												}
											}
											break;
										}
										ChatFormat colorFmt;
										l17: {
											try {
												if (activeCount >= slotNumber) {
													colorFmt = ChatFormat.NORMAL;
													break l17;
												}
											} catch (WrappedException wrapped1) {
												throw wrapException(wrapped1);
											}
											colorFmt = ChatFormat.WARNING;
										}
										ChatFormat lineColor = colorFmt;
										String text1 = null;
										int costStep;
										l18: {
											l19: {
												WrappedException wrapped1;
												try {
													if (flagCopy == 0) {
														break l19;
													}
													// Row 1 uses a format key with no argument; rows 2
													// and 3 use a key formatted with the row number.
													if (slotNumber != 1) {
														costStep = 2;
														break l18;
													}
												} catch (WrappedException wrapped2) {
													try {
														throw wrapException(wrapped2);
													} catch (WrappedException wrapped3) {
														wrapped1 = wrapped3;
														throw wrapException(wrapped1);
													}
												}
												try {
													text1 = I18n.format(decode(-30867, 18213), new Object[0]);
													costStep = 0;
													break l18;
												} catch (WrappedException wrapped2) {
													wrapped1 = wrapped2;
												}
												throw wrapException(wrapped1);
											}
											costStep = 1;
										}
										l20: while (true) {
											WrappedException wrapped1;
											switch (costStep) {
												case 0:
													line = text1;
													costStep = 1;
													continue;
												case 1:
													try {
														if (flagCopy != 0) {
															break l20;
														}
													} catch (WrappedException wrapped2) {
														wrapped1 = wrapped2;
														break;
													}
													costStep = 2;
													continue;
												default:
													try {
														text1 = I18n.format(decode(-30865, -31045), new Object[]{slotNumber});
														if (flagCopy != 0) {
															line = text1;
															break l20;
														}
													} catch (WrappedException wrapped2) {
														wrapped1 = wrapped2;
														break;
													}
													costStep = 0;
													continue;
											}
											throw wrapException(wrapped1);
										}
										// The final line is prefixed with the NORMAL format.
										tooltip.add(ChatFormat.NORMAL + "" + line);
										step = 2;
										continue;
									}
								default:
									screen = this;
									if (flagCopy != 0) {
										try {
											// At most one tooltip per frame: the method returns
											// right after drawing the first hovered row's tooltip.
											screen.drawTooltip(tooltip, mouseX, mouseY);
											if (flagCopy == 0) {
												break;
											}
											return;
										} catch (WrappedException wrapped1) {
											wrapped = wrapped1;
											throw wrapException(wrapped);
										}
									}
									step = 0;
									continue;
							}
							break;
						}
					}
					try {
						slot++;
						break l2;
					} catch (WrappedException wrapped1) {
						wrapped = wrapped1;
					}
					throw wrapException(wrapped);
				}
				if (flagCopy == 0) {
					break;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void updateWobble() {
		try {
			// Every animation step below runs on the path where Flags.isInactive() returns false.
			int inactive = Flags.isInactive() ? 1 : 0;
			// The stack in slot 0 is the one compared each tick.
			ItemStack stack = this.inventorySlots.getSlot(0).getStack();
			int flag = inactive;
			int unchanged;
			l1: {
				FigureContainerScreen screen = null;
				int step;
				try {
					// areEqual against the remembered stack; a difference triggers a new wobble
					// target.
					unchanged = ItemStack.areEqual(stack, this.selectedTab) ? 1 : 0;
					if (flag != 0) {
						break l1;
					}
					if (unchanged != 0) {
						step = 1;
					} else {
						screen = this;
						step = 0;
					}
				} catch (WrappedException wrapped) {
					throw wrapException(wrapped);
				}
				while (true) {
					if (step == 0) {
						// Remembering the new stack first means the target moves once per change,
						// not every tick.
						screen.selectedTab = stack;
						// Pick a new target until it differs from the current wobble by more than 1.
						do {
							// nextInt(4) minus nextInt(4) gives a step in -3..3; example wobble
							// 0.5, target 0: +1 leaves a gap of 0.5 so the loop repeats, then +2
							// makes the target 3, a gap of 2.5, and it stops.
							this.wobbleTarget += (float)(this.random.nextInt(4) - this.random.nextInt(4));
						} while (!(this.wobble > this.wobbleTarget + 1.0F) && !(this.wobble < this.wobbleTarget - 1.0F));
						step = 1;
						continue;
					}
					// The previous values are saved before progress and wobble change, which is
					// what drawScene's interpolation relies on.
					++this.tickCount;
					this.prevWobble = this.wobble;
					screen = this;
					if (flag == 0) {
						screen.prevProgress = this.progress;
						unchanged = 0;
						break;
					}
					step = 0;
				}
			}
			// anyLevel ends as 1 if any of the three level entries is non-zero, else 0.
			int anyLevel = unchanged;
			int slot = 0;
			int level;
			while (true) {
				if (slot < 3) {
					l4: {
						l5: {
							WrappedException wrapped;
							try {
								level = this.container.levels[slot];
								if (flag != 0) {
									break;
								}
								if (flag != 0 || flag != 0) {
									break l5;
								}
							} catch (WrappedException wrapped1) {
								try {
									throw wrapException(wrapped1);
								} catch (WrappedException wrapped2) {
									try {
										throw wrapException(wrapped2);
									} catch (WrappedException wrapped3) {
										wrapped = wrapped3;
										throw wrapException(wrapped);
									}
								}
							}
							try {
								// A zero entry leaves anyLevel as it was; a non-zero one sets it
								// to 1.
								if (level == 0) {
									break l4;
								}
								level = 1;
								break l5;
							} catch (WrappedException wrapped1) {
								wrapped = wrapped1;
							}
							throw wrapException(wrapped);
						}
						anyLevel = level;
					}
					++slot;
					if (flag == 0) {
						continue;
					}
				}
				level = anyLevel;
				break;
			}
			FigureContainerScreen screen = null;
			float f = 0.0F;
			int shrinking;
			try {
				// With no non-zero entry progress falls by 0.2 per tick, else it rises by 0.2;
				// from 0 it reaches 1 after 5 ticks.
				if (level == 0) {
					shrinking = 1;
				} else {
					screen = this;
					f = screen.progress + 0.2F;
					shrinking = 0;
				}
			} catch (WrappedException wrapped) {
				throw wrapException(wrapped);
			}
			while (true) {
				if (shrinking != 0) {
					screen = this;
					f = screen.progress - 0.2F;
					if (flag != 0) {
						shrinking = 0;
						continue;
					}
					screen.progress = f;
				} else {
					screen.progress = f;
					if (flag != 0) {
						shrinking = 1;
						continue;
					}
				}
				break;
			}
			// Clamped after the step, so 0.9 + 0.2 = 1.1 becomes 1 and 0.1 - 0.2 becomes 0.
			this.progress = MathUtil2.clampFloat(this.progress, 0.0F, 1.0F);
			// Spring toward the target: 40 percent of the gap, capped at plus or minus 0.2 per
			// tick.
			float delta = (this.wobbleTarget - this.wobble) * 0.4F;
			float spring = 0.2F;
			delta = MathUtil2.clampFloat(delta, -0.2F, 0.2F);
			// Velocity moves 90 percent of the way to the capped delta; example target 3, wobble
			// 0, velocity 0: delta 1.2 capped to 0.2, velocity 0.18, wobble 0.18, then next tick
			// velocity 0.198 and wobble 0.378.
			this.wobbleVelocity += (delta - this.wobbleVelocity) * 0.9F;
			this.wobble += this.wobbleVelocity;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns its argument unchanged, so every throw of its result rethrows the caught exception
	 * as is.
	 */
	private static Exception wrapException(Exception e) {
		return e;
	}

	// Decodes an entry of the string table once and caches it.
	private static String decode(int key, int seed) {
		// key as a 32-bit value XORed with 0xffff876e, then masked to 16 bits; decode(-30866,
		// 21406) gives index 0 because -30866 is 0xFFFF876E, and the keys used in this class map
		// to 0..7.
		int index = (key ^ 0xffff876e) & 0xffff;
		// Each index is expanded at most once; later calls return the cached string.
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int shift;
			// The low byte of the first char picks a shift from a fixed 256-entry table, applied
			// to both halves of seed.
			switch (chars[0] & 0xFF) {
				case 0:
					shift = 27;
					break;
				case 1:
					shift = 238;
					break;
				case 2:
					shift = 117;
					break;
				case 3:
					shift = 220;
					break;
				case 4:
					shift = 83;
					break;
				case 5:
					shift = 212;
					break;
				case 6:
					shift = 123;
					break;
				case 7:
					shift = 30;
					break;
				case 8:
					shift = 133;
					break;
				case 9:
					shift = 39;
					break;
				case 10:
					shift = 50;
					break;
				case 11:
					shift = 247;
					break;
				case 12:
					shift = 76;
					break;
				case 13:
					shift = 139;
					break;
				case 14:
					shift = 158;
					break;
				case 15:
					shift = 8;
					break;
				case 16:
					shift = 243;
					break;
				case 17:
					shift = 170;
					break;
				case 18:
					shift = 146;
					break;
				case 19:
					shift = 82;
					break;
				case 20:
					shift = 18;
					break;
				case 21:
					shift = 156;
					break;
				case 22:
					shift = 199;
					break;
				case 23:
					shift = 255;
					break;
				case 24:
					shift = 127;
					break;
				case 25:
					shift = 88;
					break;
				case 26:
					shift = 114;
					break;
				case 27:
					shift = 20;
					break;
				case 28:
					shift = 51;
					break;
				case 29:
					shift = 203;
					break;
				case 30:
					shift = 168;
					break;
				case 31:
					shift = 143;
					break;
				case 32:
					shift = 110;
					break;
				case 33:
					shift = 126;
					break;
				case 34:
					shift = 208;
					break;
				case 35:
					shift = 134;
					break;
				case 36:
					shift = 92;
					break;
				case 37:
					shift = 107;
					break;
				case 38:
					shift = 242;
					break;
				case 39:
					shift = 64;
					break;
				case 40:
					shift = 5;
					break;
				case 41:
					shift = 26;
					break;
				case 42:
					shift = 31;
					break;
				case 43:
					shift = 204;
					break;
				case 44:
					shift = 59;
					break;
				case 45:
					shift = 197;
					break;
				case 46:
					shift = 56;
					break;
				case 47:
					shift = 129;
					break;
				case 48:
					shift = 131;
					break;
				case 49:
					shift = 218;
					break;
				case 50:
					shift = 24;
					break;
				case 51:
					shift = 3;
					break;
				case 52:
					shift = 200;
					break;
				case 53:
					shift = 45;
					break;
				case 54:
					shift = 130;
					break;
				case 55:
					shift = 91;
					break;
				case 56:
					shift = 79;
					break;
				case 57:
					shift = 68;
					break;
				case 58:
					shift = 211;
					break;
				case 59:
					shift = 22;
					break;
				case 60:
					shift = 14;
					break;
				case 61:
					shift = 104;
					break;
				case 62:
					shift = 183;
					break;
				case 63:
					shift = 10;
					break;
				case 64:
					shift = 108;
					break;
				case 65:
					shift = 100;
					break;
				case 66:
					shift = 58;
					break;
				case 67:
					shift = 111;
					break;
				case 68:
					shift = 159;
					break;
				case 69:
					shift = 227;
					break;
				case 70:
					shift = 72;
					break;
				case 71:
					shift = 245;
					break;
				case 72:
					shift = 113;
					break;
				case 73:
					shift = 11;
					break;
				case 74:
					shift = 230;
					break;
				case 75:
					shift = 6;
					break;
				case 76:
					shift = 167;
					break;
				case 77:
					shift = 93;
					break;
				case 78:
					shift = 85;
					break;
				case 79:
					shift = 94;
					break;
				case 80:
					shift = 180;
					break;
				case 81:
					shift = 125;
					break;
				case 82:
					shift = 128;
					break;
				case 83:
					shift = 178;
					break;
				case 84:
					shift = 202;
					break;
				case 85:
					shift = 219;
					break;
				case 86:
					shift = 124;
					break;
				case 87:
					shift = 145;
					break;
				case 88:
					shift = 169;
					break;
				case 89:
					shift = 223;
					break;
				case 90:
					shift = 252;
					break;
				case 91:
					shift = 196;
					break;
				case 92:
					shift = 57;
					break;
				case 93:
					shift = 235;
					break;
				case 94:
					shift = 9;
					break;
				case 95:
					shift = 29;
					break;
				case 96:
					shift = 49;
					break;
				case 97:
					shift = 173;
					break;
				case 98:
					shift = 233;
					break;
				case 99:
					shift = 192;
					break;
				case 100:
					shift = 225;
					break;
				case 101:
					shift = 172;
					break;
				case 102:
					shift = 194;
					break;
				case 103:
					shift = 1;
					break;
				case 104:
					shift = 102;
					break;
				case 105:
					shift = 116;
					break;
				case 106:
					shift = 241;
					break;
				case 107:
					shift = 65;
					break;
				case 108:
					shift = 136;
					break;
				case 109:
					shift = 163;
					break;
				case 110:
					shift = 193;
					break;
				case 111:
					shift = 84;
					break;
				case 112:
					shift = 213;
					break;
				case 113:
					shift = 73;
					break;
				case 114:
					shift = 189;
					break;
				case 115:
					shift = 90;
					break;
				case 116:
					shift = 240;
					break;
				case 117:
					shift = 47;
					break;
				case 118:
					shift = 201;
					break;
				case 119:
					shift = 137;
					break;
				case 120:
					shift = 95;
					break;
				case 121:
					shift = 74;
					break;
				case 122:
					shift = 66;
					break;
				case 123:
					shift = 32;
					break;
				case 124:
					shift = 147;
					break;
				case 125:
					shift = 207;
					break;
				case 126:
					shift = 152;
					break;
				case 127:
					shift = 112;
					break;
				case 128:
					shift = 52;
					break;
				case 129:
					shift = 171;
					break;
				case 130:
					shift = 161;
					break;
				case 131:
					shift = 239;
					break;
				case 132:
					shift = 206;
					break;
				case 133:
					shift = 237;
					break;
				case 134:
					shift = 215;
					break;
				case 135:
					shift = 232;
					break;
				case 136:
					shift = 155;
					break;
				case 137:
					shift = 135;
					break;
				case 138:
					shift = 231;
					break;
				case 139:
					shift = 228;
					break;
				case 140:
					shift = 148;
					break;
				case 141:
					shift = 140;
					break;
				case 142:
					shift = 142;
					break;
				case 143:
					shift = 187;
					break;
				case 144:
					shift = 249;
					break;
				case 145:
					shift = 86;
					break;
				case 146:
					shift = 190;
					break;
				case 147:
					shift = 166;
					break;
				case 148:
					shift = 184;
					break;
				case 149:
					shift = 77;
					break;
				case 150:
					shift = 205;
					break;
				case 151:
					shift = 234;
					break;
				case 152:
					shift = 36;
					break;
				case 153:
					shift = 115;
					break;
				case 154:
					shift = 19;
					break;
				case 155:
					shift = 132;
					break;
				case 156:
					shift = 224;
					break;
				case 157:
					shift = 250;
					break;
				case 158:
					shift = 60;
					break;
				case 159:
					shift = 67;
					break;
				case 160:
					shift = 120;
					break;
				case 161:
					shift = 251;
					break;
				case 162:
					shift = 33;
					break;
				case 163:
					shift = 7;
					break;
				case 164:
					shift = 191;
					break;
				case 165:
					shift = 164;
					break;
				case 166:
					shift = 118;
					break;
				case 167:
					shift = 105;
					break;
				case 168:
					shift = 236;
					break;
				case 169:
					shift = 138;
					break;
				case 170:
					shift = 150;
					break;
				case 171:
					shift = 217;
					break;
				case 172:
					shift = 198;
					break;
				case 173:
					shift = 229;
					break;
				case 174:
					shift = 195;
					break;
				case 175:
					shift = 78;
					break;
				case 176:
					shift = 248;
					break;
				case 177:
					shift = 55;
					break;
				case 178:
					shift = 226;
					break;
				case 179:
					shift = 42;
					break;
				case 180:
					shift = 46;
					break;
				case 181:
					shift = 63;
					break;
				case 182:
					shift = 87;
					break;
				case 183:
					shift = 71;
					break;
				case 184:
					shift = 209;
					break;
				case 185:
					shift = 221;
					break;
				case 186:
					shift = 253;
					break;
				case 187:
					shift = 23;
					break;
				case 188:
					shift = 179;
					break;
				case 189:
					shift = 157;
					break;
				case 190:
					shift = 214;
					break;
				case 191:
					shift = 154;
					break;
				case 192:
					shift = 254;
					break;
				case 193:
					shift = 144;
					break;
				case 194:
					shift = 182;
					break;
				case 195:
					shift = 17;
					break;
				case 196:
					shift = 153;
					break;
				case 197:
					shift = 70;
					break;
				case 198:
					shift = 174;
					break;
				case 199:
					shift = 0;
					break;
				case 200:
					shift = 176;
					break;
				case 201:
					shift = 15;
					break;
				case 202:
					shift = 54;
					break;
				case 203:
					shift = 34;
					break;
				case 204:
					shift = 222;
					break;
				case 205:
					shift = 122;
					break;
				case 206:
					shift = 160;
					break;
				case 207:
					shift = 149;
					break;
				case 208:
					shift = 12;
					break;
				case 209:
					shift = 81;
					break;
				case 210:
					shift = 98;
					break;
				case 211:
					shift = 177;
					break;
				case 212:
					shift = 210;
					break;
				case 213:
					shift = 61;
					break;
				case 214:
					shift = 162;
					break;
				case 215:
					shift = 21;
					break;
				case 216:
					shift = 188;
					break;
				case 217:
					shift = 25;
					break;
				case 218:
					shift = 4;
					break;
				case 219:
					shift = 96;
					break;
				case 220:
					shift = 2;
					break;
				case 221:
					shift = 181;
					break;
				case 222:
					shift = 121;
					break;
				case 223:
					shift = 244;
					break;
				case 224:
					shift = 13;
					break;
				case 225:
					shift = 62;
					break;
				case 226:
					shift = 37;
					break;
				case 227:
					shift = 28;
					break;
				case 228:
					shift = 69;
					break;
				case 229:
					shift = 151;
					break;
				case 230:
					shift = 216;
					break;
				case 231:
					shift = 44;
					break;
				case 232:
					shift = 99;
					break;
				case 233:
					shift = 97;
					break;
				case 234:
					shift = 40;
					break;
				case 235:
					shift = 106;
					break;
				case 236:
					shift = 80;
					break;
				case 237:
					shift = 101;
					break;
				case 238:
					shift = 89;
					break;
				case 239:
					shift = 119;
					break;
				case 240:
					shift = 165;
					break;
				case 241:
					shift = 43;
					break;
				case 242:
					shift = 53;
					break;
				case 243:
					shift = 75;
					break;
				case 244:
					shift = 175;
					break;
				case 245:
					shift = 41;
					break;
				case 246:
					shift = 38;
					break;
				case 247:
					shift = 246;
					break;
				case 248:
					shift = 35;
					break;
				case 249:
					shift = 185;
					break;
				case 250:
					shift = 186;
					break;
				case 251:
					shift = 16;
					break;
				case 252:
					shift = 141;
					break;
				case 253:
					shift = 103;
					break;
				case 254:
					shift = 48;
					break;
				default:
					shift = 109;
					break;
			}
			int shiftA = shift;
			// The low byte of seed minus the shift, wrapped into 0..255; example low byte 158 and
			// shift 200 gives -42 + 256 = 214.
			int keyA = (seed & 0xFF) - shiftA;
			if (keyA < 0) {
				keyA += 256;
			}
			// The high byte of seed's lower 16 bits minus the shift, wrapped the same way.
			int keyB = ((seed & 0xFFFF) >>> 8) - shiftA;
			if (keyB < 0) {
				keyB += 256;
			}
			// Even positions use keyA and odd positions keyB, so the two keys advance
			// independently.
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				int idx = pos;
				char c = chars[idx];
				if (parity == 0) {
					chars[idx] = (char)(c ^ keyA);
					// The key is rotated right by 3 within 8 bits and mixed with the char just
					// produced, so each output char affects the next key on that parity.
					keyA = ((keyA >>> 3 | keyA << 5) ^ chars[pos]) & 0xFF;
				} else {
					chars[idx] = (char)(c ^ keyB);
					keyB = ((keyB >>> 3 | keyB << 5) ^ chars[pos]) & 0xFF;
				}
			}
			// Interned and stored so later calls for this index skip the loop.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred at each call site, so a checked throwable leaves the caller without a
		// throws clause; the method never returns normally.
		throw (T) thrown;
	}
}
