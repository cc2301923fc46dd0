package unnamed;

import java.util.Iterator;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DroppedItem extends Entity2
{
	private static final Logger LOGGER;
	private static final IndexedTarget itemKey;
	private int age;
	private int pickupDelay;
	private int health;
	private String customName;
	private String owner;
	public float rotation;

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	public DroppedItem(World world, double x, double y, double z)
	{
		super(world);
		health = 5;
		rotation = (float)(Math.random() * Math.PI * 2.0D);
		this.setSize(0.25F, 0.25F);
		this.setPosition(x, y, z);
		rotationYaw = (float)(Math.random() * 360.0D);
		motionX = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
		motionY = 0.20000000298023224D;
		motionZ = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
	}

	public DroppedItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		setItem(stack);
	}

	@Override
	protected boolean canBeCollided()
	{
		return false;
	}

	public DroppedItem(World world)
	{
		super(world);
		health = 5;
		rotation = (float)(Math.random() * Math.PI * 2.0D);
		this.setSize(0.25F, 0.25F);
		setItem(ItemStack.EMPTY);
	}

	@Override
	protected void defineSynchedData()
	{
		this.getDataManager().register(itemKey, ItemStack.EMPTY);
	}

	@Override
	public void tick()
	{
		boolean self = Flags.isEnabled();
		DroppedItem entity = null;
		int state = 0;
		int step;
		label1:
		{
			int branch;
			label2:
			{
				label3:
				{
					branch = this.getItem().isEmpty() ? 1 : 0;
					if(!self)
					{
						break label2;
					}
					if(branch != 0)
					{
						entity = this;
						break label3;
					}
					super.tick();
					entity = this;
					if(self)
					{
						if(self)
						{
							branch = entity.pickupDelay;
							break label2;
						}
						step = 2;
						break label1;
					}
				}
				entity.setDead();
				return;
			}
			label4:
			{
				if(branch <= 0)
				{
					break label4;
				}
				entity = this;
				if(!self)
				{
					step = 2;
					break label1;
				}
				state = entity.pickupDelay;
				step = 0;
				break label1;
			}
			step = 1;
		}
		while(true)
		{
			DroppedItem delayTarget;
			switch(step)
			{
				case 0:
					if(state != 32767)
					{
						delayTarget = this;
						break;
					}
					step = 1;
					continue;
				case 1:
					prevPosX = this.posX;
					prevPosY = this.posY;
					prevPosZ = this.posZ;
					entity = this;
					step = 2;
					continue;
				default:
				{
					double prevMotionX = entity.motionX;
					double prevMotionY = this.motionY;
					double prevMotionZ = this.motionZ;
					delayTarget = this;
					if(self)
					{
						state = delayTarget.hasNoGravity() ? 1 : 0;
						if(self)
						{
							DroppedItem clipTarget = null;
							boolean clip = false;
							int clipStep;
							label7:
							{
								label8:
								{
									int phase;
									if(!self)
									{
										break label8;
									}
									if(state != 0)
									{
										phase = 1;
									}
									else
									{
										clipTarget = this;
										phase = 0;
									}
									while(true)
									{
										if(phase != 0)
										{
											clipTarget = this;
											if(self)
											{
												if(self)
												{
													state = clipTarget.world.isRemote ? 1 : 0;
													break;
												}
												clipStep = 2;
												break label7;
											}
											phase = 0;
										}
										else
										{
											clipTarget.motionY -= 0.03999999910593033D;
											phase = 1;
										}
									}
								}
								if(state == 0)
								{
									clipStep = 1;
								}
								else
								{
									clipTarget = this;
									clip = false;
									clipStep = 0;
								}
							}
							while(true)
							{
								switch(clipStep)
								{
									case 0:
										clipTarget.isColliding = clip;
										if(!self)
										{
											clipStep = 1;
											continue;
										}
										break;
									case 1:
										clipTarget = this;
										clipStep = 2;
										continue;
									default:
										clip = isBlockSolid(this.posX, (this.getBoundingBox().minY + this.getBoundingBox().maxY) / 2.0D, this.posZ);
										if(self)
										{
											clipTarget.isColliding = clip;
											break;
										}
										clipStep = 0;
										continue;
								}
								int moved;
								label12:
								{
									int axis;
									label13:
									{
										label14:
										{
											this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
											moved = (int)this.prevPosX;
											if(!self)
											{
												break label12;
											}
											if(moved != (int)this.posX)
											{
												break label14;
											}
											moved = (int)this.prevPosY;
											axis = 0;
											break label13;
										}
										axis = 1;
									}
									while(true)
									{
										if(axis != 0)
										{
											moved = 1;
											if(!self)
											{
												axis = 0;
												continue;
											}
											if(self)
											{
												break;
											}
										}
										else
										{
											if(!self)
											{
												break;
											}
											if(moved != (int)this.posY)
											{
												axis = 1;
												continue;
											}
											moved = (int)this.prevPosZ;
										}
										if(!self || !self)
										{
											break;
										}
										if(moved != (int)this.posZ)
										{
											axis = 1;
											continue;
										}
										moved = 0;
										break;
									}
								}
								int movedFlag = moved;
								int trigger;
								DroppedItem current = null;
								int stage;
								trigger = movedFlag;
								if(!self)
								{
									stage = 1;
								}
								else if(trigger != 0)
								{
									stage = 2;
								}
								else
								{
									current = this;
									stage = 0;
								}
								int mode;
								label16:
								while(true)
								{
									switch(stage)
									{
										case 0:
											if(self)
											{
												trigger = current.ticksExisted % 25;
												stage = 1;
												continue;
											}
											mode = 0;
											break label16;
										case 1:
											if(trigger == 0)
											{
												stage = 2;
												continue;
											}
											mode = 1;
											break label16;
										default:
											current = this;
											if(self)
											{
												mode = 0;
												break label16;
											}
											stage = 0;
											continue;
									}
								}
								while(true)
								{
									label19:
									{
										if(mode == 0)
										{
											World level;
											label20:
											{
												int phase;
												label21:
												{
													label22:
													{
														level = current.world;
														if(!self)
														{
															break label20;
														}
														if(level.getBlockState(new BlockPos2(this)).getMaterial() != BlockBehavior.SLAB_STONE)
														{
															break label22;
														}
														this.motionY = 0.20000000298023224D;
														this.motionX = (rand.nextFloat() - rand.nextFloat()) * 0.2F;
														this.motionZ = (rand.nextFloat() - rand.nextFloat()) * 0.2F;
														current = this;
														phase = 0;
														break label21;
													}
													phase = 1;
												}
												while(true)
												{
													if(phase != 0)
													{
														current = this;
														if(self)
														{
															if(self)
															{
																level = current.world;
																break;
															}
															break label19;
														}
														phase = 0;
													}
													else
													{
														current.playSound(SoundEvents.BURN, 0.4F, 2.0F + rand.nextFloat() * 0.4F);
														phase = 1;
													}
												}
											}
											if(level.isRemote)
											{
												mode = 1;
												continue;
											}
											current = this;
										}
										else
										{
											float friction = 0.98F;
											current = this;
											if(!self)
											{
												mode = 0;
												continue;
											}
											if(self)
											{
												int value;
												label24:
												{
													DroppedItem target = null;
													int phase;
													value = current.onGround ? 1 : 0;
													if(!self)
													{
														break label24;
													}
													if(value == 0)
													{
														phase = 1;
													}
													else
													{
														target = this;
														phase = 0;
													}
													while(true)
													{
														if(phase != 0)
														{
															motionX *= (double)friction;
															motionY *= 0.9800000190734863D;
															motionZ *= (double)friction;
															target = this;
															if(self)
															{
																value = target.onGround ? 1 : 0;
																break;
															}
															phase = 0;
														}
														else
														{
															friction = target.world.getBlockState(new BlockPos2(MathUtil2.floor(this.posX), MathUtil2.floor(this.getBoundingBox().minY) - 1, MathUtil2.floor(this.posZ))).getBlock().slipperiness * 0.98F;
															phase = 1;
														}
													}
												}
												label26:
												{
													DroppedItem target = null;
													int phase;
													if(!self)
													{
														break label26;
													}
													if(value == 0)
													{
														phase = 1;
													}
													else
													{
														target = this;
														phase = 0;
													}
													while(true)
													{
														if(phase != 0)
														{
															target = this;
															if(self)
															{
																value = target.age;
																break;
															}
															phase = 0;
														}
														else
														{
															target.motionY *= -0.5D;
															phase = 1;
														}
													}
												}
												label28:
												{
													DroppedItem target = null;
													int phase;
													label29:
													{
														label30:
														{
															if(!self)
															{
																break label28;
															}
															if(value == -32768)
															{
																break label30;
															}
															target = this;
															phase = 0;
															break label29;
														}
														phase = 1;
													}
													while(true)
													{
														if(phase != 0)
														{
															updateWaterState();
															target = this;
															if(self)
															{
																value = target.world.isRemote ? 1 : 0;
																break;
															}
															phase = 0;
														}
														else
														{
															target.age++;
															phase = 1;
														}
													}
												}
												DroppedItem target;
												label32:
												{
													label33:
													{
														label34:
														{
															DroppedItem mover = null;
															int phase;
															if(!self)
															{
																break label34;
															}
															if(value != 0)
															{
																phase = 1;
															}
															else
															{
																mover = this;
																phase = 0;
															}
															while(true)
															{
																if(phase == 0)
																{
																	double dx = mover.motionX - prevMotionX;
																	double dy = this.motionY - prevMotionY;
																	double dz = this.motionZ - prevMotionZ;
																	double distanceSq = dx * dx + dy * dy + dz * dz;
																	value = distanceSq > 0.01D ? 1 : distanceSq == 0.01D ? 0 : -1;
																	if(self)
																	{
																		if(value > 0)
																		{
																			velocityChanged = true;
																			phase = 1;
																			continue;
																		}
																		phase = 1;
																		continue;
																	}
																	break;
																}
																mover = this;
																if(self)
																{
																	value = mover.world.isRemote ? 1 : 0;
																	if(self)
																	{
																		break;
																	}
																	break label33;
																}
																phase = 0;
															}
														}
														if(!self)
														{
															break label33;
														}
														if(value != 0)
														{
															return;
														}
														target = this;
														if(!self || !self)
														{
															break label32;
														}
														value = target.age;
														break label33;
													}
													if(value < 6000)
													{
														return;
													}
													target = this;
												}
												target.setDead();
												return;
											}
										}
									}
									current.mergeNearby();
									mode = 1;
								}
							}
						}
						step = 0;
						continue;
					}
					break;
				}
			}
			delayTarget.pickupDelay--;
			step = 1;
		}
	}

	private void mergeNearby()
	{
		boolean self = Flags.isEnabled();
		Iterator iterator = this.world.getEntitiesOfClass(DroppedItem.class, this.getBoundingBox().grow(0.5D, 0.0D, 0.5D)).iterator();
		boolean proceed = self;

		while(iterator.hasNext())
		{
			DroppedItem item = (DroppedItem)iterator.next();

			tryMergeWith(item);

			if(!proceed)
			{
				break;
			}
		}
	}

	private boolean tryMergeWith(DroppedItem other)
	{
		boolean self = Flags.isEnabled();
		DroppedItem candidate;
		label1:
		{
			label2:
			{
				candidate = other;
				if(!self)
				{
					break label1;
				}
				if(candidate != this)
				{
					break label2;
				}
				return false;
			}
			candidate = other;
		}
		int result = candidate.isAlive() ? 1 : 0;
		if(self)
		{
			DroppedItem holder;
			label3:
			{
				int phase;
				label4:
				{
					label5:
					{
						if(!self)
						{
							return result != 0;
						}
						if(result == 0)
						{
							break label5;
						}
						holder = this;
						if(!self)
						{
							break label3;
						}
						result = holder.isAlive() ? 1 : 0;
						phase = 0;
						break label4;
					}
					phase = 1;
				}
				while(true)
				{
					if(phase == 0)
					{
						if(result == 0)
						{
							phase = 1;
							continue;
						}
						holder = this;
						break;
					}
					result = 0;
					if(self)
					{
						return result != 0;
					}
					phase = 0;
				}
			}
			ItemStack thisStack = holder.getItem();
			ItemStack otherStack = other.getItem();
			result = pickupDelay;
			if(self)
			{
				int phase;
				label8:
				{
					label9:
					{
						if(!self)
						{
							return result != 0;
						}
						if(result == 32767)
						{
							break label9;
						}
						result = other.pickupDelay;
						phase = 0;
						break label8;
					}
					phase = 1;
				}
				while(true)
				{
					if(phase == 0)
					{
						int limit = 32767;
						if(self)
						{
							if(result == limit)
							{
								phase = 1;
								continue;
							}
							result = age;
							if(!self)
							{
								break;
							}
							if(!self)
							{
								return result != 0;
							}
							limit = -32768;
						}
						int stage;
						if(result == limit)
						{
							stage = 1;
						}
						else
						{
							result = other.age;
							stage = 0;
						}
						while(true)
						{
							if(stage == 0)
							{
								if(!self || !self)
								{
									break;
								}
								if(result == -32768)
								{
									stage = 1;
									continue;
								}
								ItemStack stack;
								label12:
								{
									label13:
									{
										stack = otherStack;
										if(!self)
										{
											break label12;
										}
										if(stack.getItem() == thisStack.getItem())
										{
											break label13;
										}
										return false;
									}
									stack = otherStack;
								}
								boolean flag = stack.hasTagCompound() ^ thisStack.hasTagCompound();
								if(self)
								{
									ItemStack tagStack = null;
									label14:
									{
										label15:
										{
											if(!self)
											{
												break label15;
											}
											if(flag)
											{
												return false;
											}
											tagStack = otherStack;
											if(!self)
											{
												break label14;
											}
											flag = tagStack.hasTagCompound();
											if(!self)
											{
												return flag;
											}
										}
										int check;
										if(flag)
										{
											tagStack = otherStack;
											check = 0;
										}
										else
										{
											check = 1;
										}
										while(true)
										{
											if(check == 0)
											{
												if(self)
												{
													boolean tagsEqual = tagStack.getTagCompound().equals(thisStack.getTagCompound());
													if(!self)
													{
														return tagsEqual;
													}
													if(!tagsEqual)
													{
														return false;
													}
													check = 1;
													continue;
												}
												break;
											}
											tagStack = otherStack;
											if(self)
											{
												break;
											}
											check = 0;
										}
									}
									Item otherItem;
									label17:
									{
										otherItem = tagStack.getItem();
										if(!self)
										{
											break label17;
										}
										if(otherItem == null)
										{
											return false;
										}
										otherItem = otherStack.getItem();
									}
									int value = otherItem.getHasSubtypes() ? 1 : 0;
									if(self)
									{
										int compare = 0;
										int check;
										label18:
										{
											label19:
											{
												if(!self)
												{
													break label19;
												}
												if(value == 0)
												{
													check = 1;
													break label18;
												}
												value = otherStack.getMetadata();
												compare = thisStack.getMetadata();
												check = 0;
												break label18;
											}
											check = 2;
										}
										label20:
										while(true)
										{
											switch(check)
											{
												case 0:
													if(self)
													{
														if(value != compare)
														{
															value = 0;
															break;
														}
														check = 1;
														continue;
													}
													break label20;
												case 1:
													value = otherStack.getCount();
													if(self)
													{
														check = 2;
														continue;
													}
													break;
												default:
													compare = thisStack.getCount();
													if(self)
													{
														break label20;
													}
													check = 0;
													continue;
											}
											return value != 0;
										}
										label22:
										{
											label23:
											{
												if(!self)
												{
													break label22;
												}
												if(value >= compare)
												{
													break label23;
												}
												return other.tryMergeWith(this);
											}
											value = otherStack.getCount() + thisStack.getCount();
											if(!self)
											{
												return value != 0;
											}
											if(!self)
											{
												return value != 0;
											}
											compare = otherStack.getMaxStackSize();
										}
										if(value > compare)
										{
											value = 0;
										}
										else
										{
											otherStack.grow(thisStack.getCount());
											other.pickupDelay = Math.max(other.pickupDelay, this.pickupDelay);
											other.age = Math.min(other.age, this.age);
											other.setItem(otherStack);
											this.setDead();
											value = 1;
											if(self)
											{
												return value != 0;
											}
										}
										return value != 0;
									}
									return value != 0;
								}
								return flag;
							}
							result = 0;
							if(self)
							{
								break;
							}
							stage = 0;
						}
						return result != 0;
					}
					result = 0;
					if(self)
					{
						break;
					}
					phase = 0;
				}
				return result != 0;
			}
			return result != 0;
		}
		return result != 0;
	}

	public void setCreativeDespawnAge()
	{
		age = 4800;
	}

	@Override
	public boolean updateWaterState()
	{
		boolean self = Flags.isDisabled();
		label1:
		{
			DroppedItem entity;
			label2:
			{
				int phase;
				label3:
				{
					label4:
					{
						entity = this;
						if(self)
						{
							break label2;
						}
						if(!entity.world.isMaterialInBox(this.getBoundingBox(), BlockBehavior.SLAB_WOOD, this))
						{
							break label4;
						}
						entity = this;
						phase = 0;
						break label3;
					}
					phase = 1;
				}
				while(true)
				{
					if(phase != 0)
					{
						entity = this;
						if(!self)
						{
							break;
						}
						phase = 0;
						continue;
					}
					else
					{
						if(!self)
						{
							int splash;
							if(entity.inWater)
							{
								splash = 1;
							}
							else
							{
								entity = this;
								splash = 0;
							}
							while(true)
							{
								if(splash == 0)
								{
									if(self)
									{
										break;
									}
									if(entity.firstUpdate)
									{
										splash = 1;
										continue;
									}
									entity = this;
								}
								else
								{
									entity = this;
									if(self)
									{
										splash = 0;
										continue;
									}
									if(!self)
									{
										break;
									}
								}
								entity.doWaterSplashEffect();
								splash = 1;
							}
						}
						entity.inWater = true;
						if(!self)
						{
							break label1;
						}
						phase = 1;
						continue;
					}
				}
			}
			entity.inWater = false;
		}
		return inWater;
	}

	@Override
	protected void burn(int amount)
	{
		this.hurt(DamageSource2.FIRE, (float)amount);
	}

	@Override
	public boolean hurt(DamageSource2 source, float amount)
	{
		boolean self = Flags.isDisabled();
		int result;
		label1:
		{
			result = this.isInvulnerableTo(source) ? 1 : 0;
			if(self)
			{
				break label1;
			}
			if(result != 0)
			{
				return false;
			}
			result = this.getItem().isEmpty() ? 1 : 0;
			if(self)
			{
				return result != 0;
			}
		}
		label2:
		{
			DroppedItem target = null;
			label3:
			{
				label4:
				{
					int phase;
					if(self)
					{
						break label4;
					}
					if(result != 0)
					{
						phase = 1;
					}
					else
					{
						target = this;
						phase = 0;
					}
					while(true)
					{
						label6:
						{
							if(phase != 0)
							{
								markDamaged();
								health = (int)(health - amount);
								target = this;
								if(self)
								{
									phase = 0;
									continue;
								}
								if(self)
								{
									break label3;
								}
							}
							else if(!self)
							{
								if(target.getItem().getItem() == Items.BLAST_PROOF)
								{
									result = source.isExplosion() ? 1 : 0;
									break label6;
								}
								phase = 1;
								continue;
							}
							result = target.health;
							if(self)
							{
								break label6;
							}
							if(!self)
							{
								break;
							}
							return result != 0;
						}
						if(self)
						{
							break;
						}
						if(result != 0)
						{
							result = 0;
							return result != 0;
						}
						phase = 1;
					}
				}
				if(self)
				{
					return result != 0;
				}
				if(result > 0)
				{
					break label2;
				}
				target = this;
			}
			target.setDead();
		}
		result = 0;
		return result != 0;
	}

	public static void registerDataFixer(Registry2 fixer)
	{
		fixer.registerWalker(DataFixTypes.ENTITY, new PathResolver(DroppedItem.class, new String[] {decodeString(-26901, 28093)}));
	}

	@Override
	public void addAdditionalSaveData(NbtCompound compound)
	{
		compound.setShort(decodeString(-26897, -13689), (short)health);
		boolean self = Flags.isDisabled();
		compound.setShort(decodeString(-26898, -4018), (short)age);
		DroppedItem entity;
		label1:
		{
			String name;
			label2:
			{
				label3:
				{
					NbtCompound tag;
					String key;
					DroppedItem source;
					label4:
					{
						tag = compound;
						key = decodeString(-26903, 20088);
						source = this;
						if(self)
						{
							break label4;
						}
						tag.setShort(key, (short)source.pickupDelay);
						name = getCustomName();
						if(self)
						{
							break label2;
						}
						if(name == null)
						{
							break label3;
						}
						tag = compound;
						key = decodeString(-26904, -8976);
						source = this;
					}
					tag.setString(key, source.customName);
				}
				entity = this;
				if(self)
				{
					break label1;
				}
				name = entity.getOwner();
			}
			if(name != null)
			{
				compound.setString(decodeString(-26900, 25537), this.owner);
			}
			entity = this;
		}
		if(!entity.getItem().isEmpty())
		{
			compound.setTag(decodeString(-26901, 28093), this.getItem().write(new NbtCompound()));
		}
	}

	@Override
	public void readAdditionalSaveData(NbtCompound compound)
	{
		boolean self = Flags.isEnabled();
		health = compound.getShort(decodeString(-26897, -13689));
		boolean present;
		label1:
		{
			label2:
			{
				DroppedItem entity;
				short value;
				label3:
				{
					entity = this;
					value = compound.getShort(decodeString(-26898, -4018));
					if(!self)
					{
						break label3;
					}
					entity.age = value;
					present = compound.hasKey(decodeString(-26903, 20088));
					if(!self)
					{
						break label1;
					}
					if(!present)
					{
						break label2;
					}
					entity = this;
					value = compound.getShort(decodeString(-26903, 20088));
				}
				entity.pickupDelay = value;
			}
			present = compound.hasKey(decodeString(-26900, 25537));
		}
		NbtCompound tag = null;
		String key = null;
		DroppedItem entity = null;
		int step;
		label5:
		{
			label6:
			{
				label7:
				{
					if(!self)
					{
						break label6;
					}
					if(!present)
					{
						break label7;
					}
					this.owner = compound.getString(decodeString(-26900, 25537));
				}
				tag = compound;
				key = decodeString(-26904, -8976);
				if(!self)
				{
					step = 2;
					break label5;
				}
				present = tag.hasKey(key);
			}
			if(present)
			{
				entity = this;
				step = 0;
			}
			else
			{
				step = 1;
			}
		}
		while(true)
		{
			switch(step)
			{
				case 0:
					entity.customName = compound.getString(decodeString(-26904, -8976));
					step = 1;
					continue;
				case 1:
					tag = compound;
					key = decodeString(-26901, 28093);
					step = 2;
					continue;
				default:
				{
					NbtCompound itemTag = tag.getCompound(key);
					this.setItem(new ItemStack(itemTag));
					entity = this;
					if(self)
					{
						label9:
						{
							if(!self || !self)
							{
								break label9;
							}
							if(!entity.getItem().isEmpty())
							{
								return;
							}
							entity = this;
						}
						entity.setDead();
						return;
					}
					step = 0;
					continue;
				}
			}
		}
	}

	@Override
	public void playerTouch(EntityPlayer player)
	{
		boolean self = Flags.isDisabled();
		DroppedItem entity;
		label1:
		{
			label2:
			{
				entity = this;
				if(self)
				{
					break label1;
				}
				if(!entity.world.isRemote)
				{
					break label2;
				}
				return;
			}
			entity = this;
		}

		ItemStack stack = entity.getItem();
		Item item = stack.getItem();
		int count = stack.getCount();
		DroppedItem holder;
		label3:
		{
			holder = this;
			if(self || self)
			{
				break label3;
			}
			if(holder.pickupDelay != 0)
			{
				return;
			}
			holder = this;
		}
		int result = 0;
		int phase;
		if(holder.owner == null)
		{
			phase = 1;
		}
		else
		{
			result = 6000 - this.age;
			phase = 0;
		}
		while(true)
		{
			EntityPlayer collector;
			label5:
			{
				label6:
				{
					ItemStack pickedStack;
					label7:
					{
						label8:
						{
							label9:
							{
								label10:
								{
									if(phase != 0)
									{
										result = player.inventory.addItem(stack) ? 1 : 0;
										if(self)
										{
											phase = 0;
											continue;
										}
										if(!self)
										{
											break label10;
										}
									}
									else
									{
										if(self)
										{
											break label9;
										}
										if(result <= 200)
										{
											phase = 1;
											continue;
										}
										result = this.owner.equals(player.getName()) ? 1 : 0;
									}
									if(!self)
									{
										if(self)
										{
											break label9;
										}
										if(result == 0)
										{
											break;
										}
										phase = 1;
										continue;
									}
								}
								if(self)
								{
									break label8;
								}
							}
							if(self)
							{
								break label8;
							}
							if(result == 0)
							{
								break;
							}
							collector = player;
							if(self)
							{
								break label5;
							}
							collector.onItemPickup(this, count);
							pickedStack = stack;
							if(self)
							{
								break label7;
							}
							result = pickedStack.isEmpty() ? 1 : 0;
							break label8;
						}
						if(result == 0)
						{
							break label6;
						}
						this.setDead();
						pickedStack = stack;
					}
					pickedStack.setCount(count);
				}
				collector = player;
			}
			collector.addStat(Achievement.forItem(item), count);
			break;
		}
	}

	@Override
	public String getName()
	{
		boolean self = Flags.isEnabled();
		DroppedItem entity;
		String name;
		label1:
		{
			label2:
			{
				entity = this;
				if(!self)
				{
					break label1;
				}
				if(!entity.hasCustomName())
				{
					break label2;
				}
				entity = this;
				break label1;
			}
			name = Translations.translate(decodeString(-26902, -25160) + this.getItem().getUnlocalizedName());
			if(self)
			{
				return name;
			}
			return name;
		}
		name = entity.getNameInternal();
		return name;
	}

	@Override
	public boolean isAttackable()
	{
		return false;
	}

	@Override
	@Nullable
	public Entity2 split(int amount)
	{
		boolean self = Flags.isDisabled();
		Entity2 moved = super.split(amount);
		Entity2 current;
		int step;
		label1:
		{
			label2:
			{
				current = this;
				if(self)
				{
					return current;
				}
				if(current.world.isRemote)
				{
					break label2;
				}
				current = moved;
				step = 0;
				break label1;
			}
			step = 1;
		}
		while(true)
		{
			if(step == 0)
			{
				if(self)
				{
					break;
				}
				if(!(current instanceof DroppedItem))
				{
					step = 1;
					continue;
				}
				current = moved;
			}
			else
			{
				current = moved;
				if(self)
				{
					step = 0;
					continue;
				}
				if(!self)
				{
					break;
				}
			}
			((DroppedItem)current).mergeNearby();
			step = 1;
		}
		return current;
	}

	public ItemStack getItem()
	{
		return (ItemStack)this.getDataManager().get(itemKey);
	}

	public void setItem(ItemStack stack)
	{
		this.getDataManager().set(itemKey, stack);
		this.getDataManager().markDirty(itemKey);
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getCustomName()
	{
		return customName;
	}

	public void setCustomName(String name)
	{
		customName = name;
	}

	public int getAge()
	{
		return age;
	}

	public void setRecentlyDropped()
	{
		pickupDelay = 10;
	}

	public void setNoPickupDelay()
	{
		pickupDelay = 0;
	}

	public void setInfinitePickupDelay()
	{
		pickupDelay = 32767;
	}

	public void setPickupDelay(int delay)
	{
		pickupDelay = delay;
	}

	public boolean cannotPickup()
	{
		boolean self = Flags.isDisabled();
		int delay = this.pickupDelay;
		if(self || self)
		{
			return (delay & 1) != 0;
		}
		return delay > 0;
	}

	public void setNoDespawn()
	{
		age = -6000;
	}

	public void makeFakeItem()
	{
		setInfinitePickupDelay();
		age = 5999;
	}

	private static ErrorWrapper rethrow(ErrorWrapper wrapper)
	{
		return wrapper;
	}

	private static String decodeString(int key1, int key2)
	{
		int keyIndex = (key1 ^ 0xffff96ea) & 0xffff;
		if(decodedStrings[keyIndex] == null)
		{
			char[] data = encodedStrings[keyIndex].toCharArray();
			int base;

			switch(data[0] & 255) {
				case 0:
					base = 26;
					break;
				case 1:
					base = 2;
					break;
				case 2:
					base = 70;
					break;
				case 3:
					base = 245;
					break;
				case 4:
					base = 94;
					break;
				case 5:
					base = 13;
					break;
				case 6:
					base = 6;
					break;
				case 7:
					base = 12;
					break;
				case 8:
					base = 213;
					break;
				case 9:
					base = 45;
					break;
				case 10:
					base = 22;
					break;
				case 11:
					base = 32;
					break;
				case 12:
					base = 20;
					break;
				case 13:
					base = 154;
					break;
				case 14:
					base = 161;
					break;
				case 15:
					base = 46;
					break;
				case 16:
					base = 208;
					break;
				case 17:
					base = 151;
					break;
				case 18:
					base = 65;
					break;
				case 19:
					base = 209;
					break;
				case 20:
					base = 56;
					break;
				case 21:
					base = 104;
					break;
				case 22:
					base = 48;
					break;
				case 23:
					base = 224;
					break;
				case 24:
					base = 127;
					break;
				case 25:
					base = 193;
					break;
				case 26:
					base = 102;
					break;
				case 27:
					base = 138;
					break;
				case 28:
					base = 110;
					break;
				case 29:
					base = 108;
					break;
				case 30:
					base = 11;
					break;
				case 31:
					base = 73;
					break;
				case 32:
					base = 139;
					break;
				case 33:
					base = 8;
					break;
				case 34:
					base = 82;
					break;
				case 35:
					base = 49;
					break;
				case 36:
					base = 74;
					break;
				case 37:
					base = 166;
					break;
				case 38:
					base = 50;
					break;
				case 39:
					base = 128;
					break;
				case 40:
					base = 52;
					break;
				case 41:
					base = 207;
					break;
				case 42:
					base = 125;
					break;
				case 43:
					base = 228;
					break;
				case 44:
					base = 153;
					break;
				case 45:
					base = 72;
					break;
				case 46:
					base = 220;
					break;
				case 47:
					base = 15;
					break;
				case 48:
					base = 99;
					break;
				case 49:
					base = 175;
					break;
				case 50:
					base = 192;
					break;
				case 51:
					base = 216;
					break;
				case 52:
					base = 244;
					break;
				case 53:
					base = 14;
					break;
				case 54:
					base = 133;
					break;
				case 55:
					base = 200;
					break;
				case 56:
					base = 168;
					break;
				case 57:
					base = 3;
					break;
				case 58:
					base = 134;
					break;
				case 59:
					base = 131;
					break;
				case 60:
					base = 10;
					break;
				case 61:
					base = 43;
					break;
				case 62:
					base = 5;
					break;
				case 63:
					base = 117;
					break;
				case 64:
					base = 239;
					break;
				case 65:
					base = 39;
					break;
				case 66:
					base = 157;
					break;
				case 67:
					base = 148;
					break;
				case 68:
					base = 231;
					break;
				case 69:
					base = 27;
					break;
				case 70:
					base = 227;
					break;
				case 71:
					base = 194;
					break;
				case 72:
					base = 170;
					break;
				case 73:
					base = 179;
					break;
				case 74:
					base = 116;
					break;
				case 75:
					base = 164;
					break;
				case 76:
					base = 81;
					break;
				case 77:
					base = 55;
					break;
				case 78:
					base = 173;
					break;
				case 79:
					base = 16;
					break;
				case 80:
					base = 229;
					break;
				case 81:
					base = 188;
					break;
				case 82:
					base = 218;
					break;
				case 83:
					base = 197;
					break;
				case 84:
					base = 181;
					break;
				case 85:
					base = 163;
					break;
				case 86:
					base = 78;
					break;
				case 87:
					base = 189;
					break;
				case 88:
					base = 21;
					break;
				case 89:
					base = 217;
					break;
				case 90:
					base = 75;
					break;
				case 91:
					base = 251;
					break;
				case 92:
					base = 77;
					break;
				case 93:
					base = 203;
					break;
				case 94:
					base = 165;
					break;
				case 95:
					base = 57;
					break;
				case 96:
					base = 211;
					break;
				case 97:
					base = 187;
					break;
				case 98:
					base = 63;
					break;
				case 99:
					base = 106;
					break;
				case 100:
					base = 79;
					break;
				case 101:
					base = 88;
					break;
				case 102:
					base = 149;
					break;
				case 103:
					base = 185;
					break;
				case 104:
					base = 119;
					break;
				case 105:
					base = 169;
					break;
				case 106:
					base = 47;
					break;
				case 107:
					base = 122;
					break;
				case 108:
					base = 250;
					break;
				case 109:
					base = 219;
					break;
				case 110:
					base = 31;
					break;
				case 111:
					base = 29;
					break;
				case 112:
					base = 76;
					break;
				case 113:
					base = 249;
					break;
				case 114:
					base = 95;
					break;
				case 115:
					base = 112;
					break;
				case 116:
					base = 254;
					break;
				case 117:
					base = 178;
					break;
				case 118:
					base = 24;
					break;
				case 119:
					base = 92;
					break;
				case 120:
					base = 223;
					break;
				case 121:
					base = 235;
					break;
				case 122:
					base = 83;
					break;
				case 123:
					base = 87;
					break;
				case 124:
					base = 205;
					break;
				case 125:
					base = 159;
					break;
				case 126:
					base = 158;
					break;
				case 127:
					base = 252;
					break;
				case 128:
					base = 58;
					break;
				case 129:
					base = 140;
					break;
				case 130:
					base = 89;
					break;
				case 131:
					base = 210;
					break;
				case 132:
					base = 196;
					break;
				case 133:
					base = 243;
					break;
				case 134:
					base = 85;
					break;
				case 135:
					base = 162;
					break;
				case 136:
					base = 114;
					break;
				case 137:
					base = 167;
					break;
				case 138:
					base = 120;
					break;
				case 139:
					base = 115;
					break;
				case 140:
					base = 35;
					break;
				case 141:
					base = 225;
					break;
				case 142:
					base = 247;
					break;
				case 143:
					base = 34;
					break;
				case 144:
					base = 240;
					break;
				case 145:
					base = 86;
					break;
				case 146:
					base = 237;
					break;
				case 147:
					base = 232;
					break;
				case 148:
					base = 44;
					break;
				case 149:
					base = 62;
					break;
				case 150:
					base = 160;
					break;
				case 151:
					base = 105;
					break;
				case 152:
					base = 51;
					break;
				case 153:
					base = 100;
					break;
				case 154:
					base = 93;
					break;
				case 155:
					base = 156;
					break;
				case 156:
					base = 242;
					break;
				case 157:
					base = 146;
					break;
				case 158:
					base = 214;
					break;
				case 159:
					base = 90;
					break;
				case 160:
					base = 30;
					break;
				case 161:
					base = 40;
					break;
				case 162:
					base = 206;
					break;
				case 163:
					base = 42;
					break;
				case 164:
					base = 177;
					break;
				case 165:
					base = 36;
					break;
				case 166:
					base = 171;
					break;
				case 167:
					base = 64;
					break;
				case 168:
					base = 61;
					break;
				case 169:
					base = 180;
					break;
				case 170:
					base = 91;
					break;
				case 171:
					base = 71;
					break;
				case 172:
					base = 136;
					break;
				case 173:
					base = 137;
					break;
				case 174:
					base = 241;
					break;
				case 175:
					base = 184;
					break;
				case 176:
					base = 198;
					break;
				case 177:
					base = 109;
					break;
				case 178:
					base = 66;
					break;
				case 179:
					base = 124;
					break;
				case 180:
					base = 103;
					break;
				case 181:
					base = 147;
					break;
				case 182:
					base = 186;
					break;
				case 183:
					base = 18;
					break;
				case 184:
					base = 59;
					break;
				case 185:
					base = 204;
					break;
				case 186:
					base = 28;
					break;
				case 187:
					base = 38;
					break;
				case 188:
					base = 4;
					break;
				case 189:
					base = 191;
					break;
				case 190:
					base = 96;
					break;
				case 191:
					base = 144;
					break;
				case 192:
					base = 25;
					break;
				case 193:
					base = 41;
					break;
				case 194:
					base = 176;
					break;
				case 195:
					base = 199;
					break;
				case 196:
					base = 37;
					break;
				case 197:
					base = 230;
					break;
				case 198:
					base = 215;
					break;
				case 199:
					base = 248;
					break;
				case 200:
					base = 195;
					break;
				case 201:
					base = 132;
					break;
				case 202:
					base = 233;
					break;
				case 203:
					base = 234;
					break;
				case 204:
					base = 23;
					break;
				case 205:
					base = 182;
					break;
				case 206:
					base = 238;
					break;
				case 207:
					base = 68;
					break;
				case 208:
					base = 130;
					break;
				case 209:
					base = 143;
					break;
				case 210:
					base = 60;
					break;
				case 211:
					base = 236;
					break;
				case 212:
					base = 212;
					break;
				case 213:
					base = 150;
					break;
				case 214:
					base = 17;
					break;
				case 215:
					base = 113;
					break;
				case 216:
					base = 202;
					break;
				case 217:
					base = 98;
					break;
				case 218:
					base = 111;
					break;
				case 219:
					base = 255;
					break;
				case 220:
					base = 69;
					break;
				case 221:
					base = 246;
					break;
				case 222:
					base = 121;
					break;
				case 223:
					base = 67;
					break;
				case 224:
					base = 53;
					break;
				case 225:
					base = 190;
					break;
				case 226:
					base = 222;
					break;
				case 227:
					base = 19;
					break;
				case 228:
					base = 141;
					break;
				case 229:
					base = 7;
					break;
				case 230:
					base = 118;
					break;
				case 231:
					base = 142;
					break;
				case 232:
					base = 172;
					break;
				case 233:
					base = 152;
					break;
				case 234:
					base = 123;
					break;
				case 235:
					base = 80;
					break;
				case 236:
					base = 183;
					break;
				case 237:
					base = 0;
					break;
				case 238:
					base = 97;
					break;
				case 239:
					base = 9;
					break;
				case 240:
					base = 135;
					break;
				case 241:
					base = 174;
					break;
				case 242:
					base = 226;
					break;
				case 243:
					base = 253;
					break;
				case 244:
					base = 221;
					break;
				case 245:
					base = 1;
					break;
				case 246:
					base = 126;
					break;
				case 247:
					base = 84;
					break;
				case 248:
					base = 129;
					break;
				case 249:
					base = 54;
					break;
				case 250:
					base = 107;
					break;
				case 251:
					base = 155;
					break;
				case 252:
					base = 101;
					break;
				case 253:
					base = 201;
					break;
				case 254:
					base = 33;
					break;
				default:
					base = 145;
					break;
			}

			int runningKey1 = base;
			int runningKey2 = (key2 & 255) - runningKey1;
			if(runningKey2 < 0)
			{
				runningKey2 += 256;
			}

			int runningKey3 = ((key2 & 65535) >>> 8) - runningKey1;
			if(runningKey3 < 0)
			{
				runningKey3 += 256;
			}

			for(int index = 0; index < data.length; index++)
			{
				char[] charArray;
				int charIndex;

				if(index % 2 == 0)
				{
					charIndex = index;
					charArray = data;
					charArray[charIndex] = (char)(charArray[charIndex] ^ runningKey2);
					runningKey2 = (((runningKey2 >>> 3) | (runningKey2 << 5)) ^ data[index]) & 255;
				}
				else
				{
					charIndex = index;
					charArray = data;
					charArray[charIndex] = (char)(charArray[charIndex] ^ runningKey3);
					runningKey3 = (((runningKey3 >>> 3) | (runningKey3 << 5)) ^ data[index]) & 255;
				}
			}

			decodedStrings[keyIndex] = new String(data).intern();
		}
		return decodedStrings[keyIndex];
	}

	static
	{
		String[] strings = new String[7];
		int index = 0;
		String source = "";
		int length = "".length();
		char chunkLength = '\u0005';
		int position = -1;

		outer:
		while(true) {
			int key = 52;
			position++;
			String segment = source.substring(position, position + chunkLength);
			int pass = -1;
			while(true) {
				int currentPass = pass;
				char[] segmentChars = segment.toCharArray();
				int charCount = segmentChars.length;
				int charIndex = 0;
				int currentKey = key;
				int check;
				if(charCount <= 1) {
					check = 0;
				} else {
					check = 1;
				}

				while(true) {
					if(check != 0) {
						if(charCount <= charIndex) {
							String str = new String(segmentChars).intern();
							switch(currentPass) {
								case 0:
									strings[index++] = str;
									if((position += chunkLength) < length) {
										chunkLength = source.charAt(position);
										break;
									}
									encodedStrings = strings;
									decodedStrings = new String[7];
									LOGGER = LogManager.getLogger();
									itemKey = EntityDataManager.createKey(DroppedItem.class, ItemRegistry.ITEM_STACK);
									break outer;
								default:
									strings[index++] = str;
									if((position += chunkLength) < length) {
										chunkLength = source.charAt(position);
										continue outer;
									}
									source = "";
									length = "".length();
									chunkLength = '\u0006';
									position = -1;
									break;
							}
							key = 69;
							position++;
							segment = source.substring(position, position + chunkLength);
							pass = 0;
							break;
						}
						check = 0;
						continue;
					}

					int xorKey = currentKey;
					int target = charIndex;
					while(true) {
						char value = segmentChars[target];
						int mask;
						switch(charIndex % 7) {
							case 0:
								mask = 50;
								break;
							case 1:
								mask = 88;
								break;
							case 2:
								mask = 99;
								break;
							case 3:
								mask = 71;
								break;
							case 4:
								mask = 89;
								break;
							case 5:
								mask = 120;
								break;
							default:
								mask = 31;
								break;
						}

						segmentChars[target] = (char)(value ^ (xorKey ^ mask));
						charIndex++;
						if(currentKey != 0) {
							check = 1;
							break;
						}
						xorKey = currentKey;
						target = currentKey;
					}
				}
			}
		}
	}
}
