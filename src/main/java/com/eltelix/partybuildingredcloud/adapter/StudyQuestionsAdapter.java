/*
 * Shows a list of quiz questions and records the user's choices so they can be submitted and
 * scored. Each question is a map with an id, question text, study content, a questionType and an
 * ansList of option maps. onBindViewHolder builds a RadioGroup of RadioButtons for single-choice
 * rows or a column of CheckBoxes for multiple-choice rows, and it seeds answerList with an empty
 * answer the first time a question id is bound. Listeners on those controls write option ids into
 * answerList, and showResult compares those picks with the options marked isRight before it shows
 * a summary dialog. The isSubmit flag and the shared isCanChoose flag decide whether options are
 * prefilled, whether the correct letters are shown and whether the controls are locked.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.StudyQuestionsActivity;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随堂测试的适配器
 */
public class StudyQuestionsAdapter extends UltimateViewAdapter implements View.OnClickListener {
	private Context context;
	private List<Map<String,Object>> listItems;
	private DialogHelper dialogHelper;

	/**
	 * Read only in onBindViewHolder, so changing it affects a row only at that row's next bind.
	 */
	private boolean isSubmit=false;

	//一个用户存储用户选择以后的结果，最后提交到服务器的对象
	private List<Map<String,Object>> answerList;
	/**
	 * 为item增加监听事件
	 */
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	private int rightNum = 0;//记录判定时正确的题目数量
	private boolean isCanChoose = true;//默认已经提交过答案的题目都不能再选择了
	/**
	 * Fetched once at construction; its photo path is appended to the download URL for the result
	 * dialog.
	 */
	private UserBean userBean;
	/**
	 * Starts with isSubmit false and an empty answerList.
	 */
	public StudyQuestionsAdapter(Context context, List<Map<String,Object>> listItems) {
		userBean = TwoLearnApplication.getInstance().getUserBean();
		this.context = context;
		this.listItems = listItems;
		// The cast requires the context to be a StudyQuestionsActivity; any other context throws
		// ClassCastException here.
		dialogHelper = new DialogHelper((StudyQuestionsActivity) context);
		answerList=new ArrayList<>();
	}

	/**
	 * Same as above, but sets the starting isSubmit state. When it is true, the first bind already
	 * checks the chosen options, shows the correct-answer line and locks the controls.
	 */
	public StudyQuestionsAdapter(Context context, List<Map<String,Object>> listItems, boolean isSubmit) {
		userBean = TwoLearnApplication.getInstance().getUserBean();
		this.context = context;
		this.listItems = listItems;
		this.isSubmit = isSubmit;
		dialogHelper = new DialogHelper((StudyQuestionsActivity) context);
		answerList=new ArrayList<>();
	}

	/**
	 * Only the question list is replaced; answerList keeps its entries, so picks for question ids
	 * that appear in the new list are still found by findAnswer.
	 */
	public void setData(List<Map<String,Object>> listItems){
		this.listItems = listItems;
		notifyDataSetChanged();
	}


	/**
	 * 判定答案
	 * @param isSubmit
	 */
	public void isSubmit(boolean isSubmit){
		// showResult runs whatever value is passed; the flag itself changes rows only when they
		// are next bound.
		this.isSubmit = isSubmit;
		showResult();
	}

	/**
	 * Returns the live list. Each element is a one-entry map from a question id string to either a
	 * String (single choice, "-1" until a pick) or a List of picked option ids (multiple choice).
	 * Only questions whose rows have been bound have an entry.
	 */
	public List<Map<String,Object>> getAnswerList(){
		return answerList;
	}

	/**
	 * Linear scan that returns the value of the first entry holding this key, or null. For
	 * example, with entries {"7"→"-1"} and {"9"→[…]}, findAnswer("9") returns that list. Keys are
	 * strings, so callers build them with ""+id.
	 */
	private Object findAnswer(String id){
		for(Map<String,Object> map : answerList){
			if(map.containsKey(id)){
				return map.get(id);
			}
		}
		return null;
	}

	/**
	 * Receives the clicked row view and its tag, which onBindViewHolder sets to that row's
	 * question map.
	 */
	public static interface OnRecyclerViewItemClickListener {
		public void onItemClick(View view,Object data);
	}
	@Override
	public void onClick(View v) {
		// Clicks are dropped until setOnItemClickListener has been called.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(v,v.getTag());
		}

	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		// The holder is built with isItem false, so all its view fields stay null; only holders
		// from onCreateViewHolder can be bound.
		return new StudyQuestionsViewHolder(view,false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Every inflated row uses this adapter as its click listener, so row clicks reach onClick.
		View v = LayoutInflater.from(context).inflate(R.layout.item_studyquestions, parent, false);
		//将创建的View注册点击事件
    	v.setOnClickListener(this);
		return new StudyQuestionsViewHolder(v,true);
	}

	@Override
	public int getAdapterItemCount() {
		// A null list counts as zero rows.
		return listItems ==null ? 0: listItems.size();
	}

	@Override
	public long generateHeaderId(int position) {
		// The header slot is taken off the position when a header exists. The id is then the char
		// value of the first decimal digit, so positions 3 and 30 to 39 all give '3'. With a
		// header, position 0 becomes -1 and gives '-'.
		position = ((customHeaderView != null) ? position - 1 : position);
		String cha = ""+position;
		return cha.charAt(0);
	}

	/**
	 * 判定正误
	 */
	private void showResult(){
		// Reset so that repeated calls count from zero.
		rightNum = 0;
		//遍历数据集；获取每个集合里面的数据；获取其中的ansList；判断正确答案是哪个ABCD；用户选择是哪个
		for(int i = 0;i<listItems.size();i++){
		    //每次循环都是一道题目；每道题目有多个选项
            List<Map<String,Object>> ansList = (List<Map<String, Object>>) listItems.get(i).get("ansList");
			List<Object> rightList = new ArrayList<>();//这一题由多个选择参与判断；最后会有多个正确答案；判断时候要全对才算对
			// Collects the ids of options whose isRight is 1. Options are expected at indexes 0 to
			// 3 (A to D), and only those indexes are collected. isRight must be an Integer or the
			// cast throws.
			for(int j = 0; j< ansList.size();j++){
			    if((int)ansList.get(j).get("isRight") == 1){//判断正确选项；正确答案可能有一个，可能有多个
			        switch (j){
                        case 0:
                            rightList.add(ansList.get(j).get("id"));
                            break;
                        case 1:
                            rightList.add(ansList.get(j).get("id"));
                            break;
                        case 2:
                            rightList.add(ansList.get(j).get("id"));
                            break;
                        case 3:
                            rightList.add(ansList.get(j).get("id"));
                            break;
                    }
                }
            }
            // Looks up the answerList entry holding this question's id. A question with no entry
            // returns null, and the question is then not counted.
            Object object = findAnswer(""+listItems.get(i).get("id"));//获取到用户选择的选项
            // A single-choice pick is a String and is compared with the first collected right id;
            // an unanswered question still holds "-1".
            if(object!=null&&object instanceof String){
                if(object.equals(rightList.get(0))){
                    rightNum++;
                }
            }else if(object!=null&&object instanceof List){
                // A multiple-choice pick counts only when it has as many ids as there are right
                // options and every right id is matched. For example, right ids [a, c] and picks
                // [c, a] give yesNum 2, so the question counts; picks [a] fail the size check.
                if(((List) object).size()==rightList.size()){
                    int yesNum = 0;//比较list两个对象的id是否一样；取得一样的个数
                    for(int k = 0;k<((List) object).size();k++){
                        for(int v = 0;v<rightList.size();v++){
                            if(rightList.get(v).equals(((List) object).get(k))){
                                yesNum++;
                            }
                        }
                    }
                    if(yesNum==rightList.size()){
                        rightNum++;
                    }
                }
            }
		}
		// The branches are checked in order, so an empty question list (rightNum 0, size 0) shows
		// the all-correct message. The boolean argument is true only when every question counts as
		// right.
		if(rightNum == listItems.size()){//全部都对
		    dialogHelper.showStudyResult("恭喜您全部答对！",TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(),true);
        }else if(rightNum>0&&rightNum<listItems.size()){//至少有一对的
            dialogHelper.showStudyResult("您答对了"+rightNum+"题！",TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(),false);
        }else if(rightNum==0){//全错
            dialogHelper.showStudyResult("很遗憾，一题未对!",TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(),false);
        }
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
	    final StudyQuestionsViewHolder holder2 = (StudyQuestionsViewHolder) holder;
		// Rejects positions past the data. With a custom header, position 0 is the header and data
		// rows run from 1 to size, so p is position minus one; for example, position 3 binds
		// listItems[2].
		if (position < getItemCount() && (customHeaderView != null ? position <= listItems.size() : position < listItems.size())) {
			if (customHeaderView == null || position > 0) {
				int p = (customHeaderView == null) ? position : position - 1; //去掉头部后的数据下标
				// Each question needs an ansList of option maps with id, answer, isRight and
				// isChoose. questionType, isRight and isChoose must be Integers because of the int
				// casts.
				final List<Map<String,Object>> ansList = (List<Map<String, Object>>) listItems.get(p).get("ansList");
				holder2.question_study_content.setText(""+listItems.get(p).get("studyContent"));
				holder2.question_title.setText(listItems.get(p).get("question")+"");
				final String id = ""+listItems.get(p).get("id");
				final int questionType = (int) listItems.get(p).get("questionType");//问题的类型:单选:0  多选：1
				// Single-choice questions get the String "-1" and multiple-choice ones an empty
				// list; the listeners and showResult tell the two kinds apart by the value's type.
				// Any other questionType gets no entry and no option controls.
				if(questionType == 0){//单选
                    holder2.question_title.setText(listItems.get(p).get("question")+"(单选)");
                    Map<String,Object> dataMap1 = new HashMap<>();
                    dataMap1.put(id, "-1");
                    // A new entry is appended only when none exists for this id. Listeners update
                    // every entry keyed by this id, not just one.
                    if(findAnswer(id) == null){
                        answerList.add(dataMap1);//将所选的选项放在对象里面
                    }

                }else if(questionType == 1){//多选
                    holder2.question_title.setText(listItems.get(p).get("question")+"(多选)");
                    Map<String,Object> dataMap = new HashMap<>();
                    dataMap.put(id, new ArrayList<>());
                    if(findAnswer(id) == null){
                        answerList.add(dataMap);//将所选的选项放在对象里面
                    }


                }

				//根据问题的类型加入不同的控件
				holder2.answer_radiogroup.removeAllViews();
				// Recycled holders still carry the previous question's buttons, so both containers
				// are emptied before the new options are added.
				holder2.answer_checkbox_ll.removeAllViews();
				isCanChoose = true;
				// The group listener is replaced on every bind, so a recycled row writes into the
				// entry for its current question id and not the old one.
				if(questionType == 0){
				//单选
                holder2.answer_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkId) {
                        RadioButton rb = (RadioButton) group.findViewById(checkId);
                        // The child index equals the option index because buttons are added in
                        // ansList order. For example, checking the third button stores the id of
                        // ansList[2] in each String entry under this id.
                        int indexOfChild = group.indexOfChild(rb);
                        //组装提交服务器的数据
                        for(int i = 0;i<answerList.size();i++){
                            Map<String, Object> stringObjectMap = answerList.get(i);
                            Object object = stringObjectMap.get(id);
                            if(object!=null&&object instanceof String){
                                stringObjectMap.put(id,ansList.get(indexOfChild).get("id"));
                            }
                        }
                    }
                });
				for (int i = 0; i < ansList.size(); i++) {
					// 向RadioGroup添加RadioButton
					RadioButton radioButton = new RadioButton(context);
					// getDimension already returns pixels, hence COMPLEX_UNIT_PX, which keeps the
					// size from being scaled twice.
					radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_16sp));
					radioButton.setTextColor(context.getResources().getColor(R.color.black));
					// The default radio circle is hidden with a transparent drawable, and an A to
					// D selector drawn at the left takes its place; only the first four options
					// get one.
					radioButton.setButtonDrawable(context.getResources().getDrawable(android.R.color.transparent));
					switch (i){
						case 0:
							radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_a_selector), null, null, null);
							break;
						case 1:
							radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_b_selector), null, null, null);
							break;
						case 2:
							radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_c_selector), null, null, null);
							break;
						case 3:
							radioButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_d_selector), null, null, null);
							break;
					}
					radioButton.setCompoundDrawablePadding(ScreenUtil.dip2px(context,10));
					// This padding is in raw pixels, while the drawable gap and the bottom margin
					// are converted from dp.
					radioButton.setPadding(20,20,20,20);
					//两个Button之间的间隔
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.bottomMargin = ScreenUtil.dip2px(context,15);
					radioButton.setLayoutParams(lp);
					radioButton.setText(""+ansList.get(i).get("answer"));
					holder2.answer_radiogroup.addView(
							radioButton,
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					// Entered for an option that the data marks as chosen, and for every option
					// once isSubmit is true. The button is already in the group at this point, so
					// checking it fires the group listener, which records that option id in
					// answerList.
					if((int)ansList.get(i).get("isChoose") == 1||isSubmit){//判断是否已经回答这道题目
						// This flag is shared by all rows and is set back to true at the start of each bind.
						isCanChoose = false;
						// Only the option chosen before, or picked in this session, shows as chosen.
						radioButton.setChecked((int)ansList.get(i).get("isChoose") == 1 || ansList.get(i).get("id").equals(findAnswer(id)));

						StringBuffer buffer = new StringBuffer();

						// Builds the letters of all right options, index 0→A to 3→D. For example,
						// isRight on options 0 and 2 gives "正确答案：AC". The text is rebuilt with the
						// same value for each option that enters this branch.
						for(int j = 0;j<ansList.size();j++){
							if((int)ansList.get(j).get("isRight")==1){
								switch (j){
									case 0:
										buffer.append("A");
										break;
									case 1:
										buffer.append("B");
										break;
									case 2:
										buffer.append("C");
										break;
									case 3:
										buffer.append("D");
										break;
								}
							}
						}
						holder2.right_answer.setText("正确答案："+buffer.toString());
						holder2.right_answer.setVisibility(View.VISIBLE);
					}
					// With isSubmit true, every option passes the branch above, so every button in
					// the row is locked.
					if(!isCanChoose){//如果已经判定或者提交过答案了，选项无法再次更改
						radioButton.setClickable(false);
					}
				}

				}else if(questionType == 1){
                    //多选
                    //遍历选项，动态添加checkbox选项
                    for(int i = 0;i<ansList.size();i++){
                        // A final copy of i, so the listener reads the option index it was created
                        // for.
                        final int k = i;
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_16sp));
                        checkBox.setTextColor(context.getResources().getColor(R.color.black));
						checkBox.setButtonDrawable(context.getResources().getDrawable(android.R.color.transparent));
                        switch (i){
                            case 0:
								checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_a_selector), null, null, null);
                                break;
                            case 1:
								checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_b_selector), null, null, null);
                                break;
                            case 2:
								checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_c_selector), null, null, null);
                                break;
                            case 3:
								checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.checkbtn_d_selector), null, null, null);
                                break;
                        }
						checkBox.setCompoundDrawablePadding(ScreenUtil.dip2px(context,10));
						checkBox.setPadding(20,20,20,20);
						//两个Button之间的间隔
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
						lp.bottomMargin = ScreenUtil.dip2px(context,15);
						checkBox.setLayoutParams(lp);
						checkBox.setText(""+ansList.get(i).get("answer"));
                        if((int)ansList.get(i).get("isChoose") == 1||isSubmit){//判断是否已经回答这道题目
                            isCanChoose = false;
                            // The listener is attached only after this call, so these preset
                            // checks are not written into answerList. Only the options chosen
                            // before, or picked in this session, show as chosen.
                            Object picked = findAnswer(id);
                            checkBox.setChecked((int)ansList.get(i).get("isChoose") == 1
                                    || (picked instanceof List && ((List<?>) picked).contains(ansList.get(i).get("id"))));

                            // Produces the same A to D letter line as the single-choice branch.
                            StringBuffer buffer = new StringBuffer();

                            for(int j = 0;j<ansList.size();j++){
                                if((int)ansList.get(j).get("isRight")==1){
                                    switch (j){
                                        case 0:
                                            buffer.append("A");
                                            break;
                                        case 1:
                                            buffer.append("B");
                                            break;
                                        case 2:
                                            buffer.append("C");
                                            break;
                                        case 3:
                                            buffer.append("D");
                                            break;
                                    }
                                }
                            }
                            holder2.right_answer.setText("正确答案："+buffer.toString());
                            holder2.right_answer.setVisibility(View.VISIBLE);


                        }

						if(!isCanChoose){//如果已经判定或者提交过答案了，选项无法再次更改
							checkBox.setClickable(false);
						}
                        /**
                         * CheckBox选择的对象；k是小标；在选择中时候判断哪个CheckBox被选中
                         */
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Adds or removes this option's id in the List held under this
                                // question id. For example, checking B and then D gives [idB,
                                // idD], and unchecking B then leaves [idD]. Entries holding a
                                // String are left alone.
                                if(isChecked){//选中
                                    for(int j = 0;j<answerList.size();j++){
                                        Map<String, Object> stringObjectMap = answerList.get(j);
                                        Object object = stringObjectMap.get(id);//通过id把所选的选项获取到
                                        if(object!=null&&object instanceof List){
                                            ((List<Object>) object).add(ansList.get(k).get("id"));
                                            KLog.e("answercheck", "questionid:"+ansList.get(k).get("id")+",myanswer:"+ansList.get(k).get("answer"));
                                        }


                                    }
                                }else{//取消选中
                                    for(int j = 0;j<answerList.size();j++){
                                        Map<String, Object> stringObjectMap = answerList.get(j);
                                        Object object = stringObjectMap.get(id);
                                        if(object!=null&&object instanceof List){
                                            ((List<Object>) object).remove(ansList.get(k).get("id"));

                                        }

                                    }
                                }
                            }
                        });
                        // Boxes are added in option order, so the nth box belongs to ansList[n].
                        holder2.answer_checkbox_ll.addView(checkBox, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
				
				// onClick hands this tag to the item listener.
				holder2.itemView.setTag(listItems.get(p));
			}
		}
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int customHeaderPosition) {}

	public class StudyQuestionsViewHolder extends UltimateRecyclerviewViewHolder {
		public TextView question_study_content;//学习内容
		public TextView question_title;//题目
		public TextView right_answer;//正确答案
		public RadioGroup answer_radiogroup;//选择的答案
		public LinearLayout answer_checkbox_ll;//多选答案的checkbox只是保存到ll

		/**
		 * View fields are looked up only when isItem is true.
		 */
		public StudyQuestionsViewHolder(View itemView,boolean isItem) {
			super(itemView);
			if(isItem) {
				question_study_content = (TextView) itemView.findViewById(R.id.question_study_content);
				question_title = (TextView) itemView.findViewById(R.id.question_title);
				right_answer = (TextView) itemView.findViewById(R.id.right_answer);
				answer_radiogroup = (RadioGroup) itemView.findViewById(R.id.answer_radiogroup);
				answer_checkbox_ll = (LinearLayout) itemView.findViewById(R.id.answer_checkbox_ll);
			}
		}
	}

}
